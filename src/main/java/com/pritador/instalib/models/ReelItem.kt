package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class ReelItem(
    var can_reply: Boolean?,
    var can_reshare: Boolean?,
    var can_see_insights_as_brand: Boolean?,
    var can_send_custom_emojis: Boolean?,
    var can_viewer_save: Boolean?,
    var code: String?,
    var device_timestamp: Long?,
    var filter_type: Int?,
    var has_shared_to_fb: Int?,
    var has_shared_to_fb_dating: Int?,
    var id: String?,
    var image_versions2: ImageVersions2?,
    var is_reel_media: Boolean?,
    var media_type: Int?,
    var multi_author_reel_names: List<Any>?,
    var organic_tracking_token: String?,
    var photo_of_you: Boolean?,
    var pk: Long?,
    var show_one_tap_fb_share_tooltip: Boolean?,
    var source_type: Int?,
    var story_is_saved_to_archive: Boolean?,
    var supports_reel_reactions: Boolean?,
    var taken_at: Long?,
    var timezone_offset: Int?,
    var total_viewer_count: Int?,
    var user: UserShort?,
    var viewer_count: Int?,
    var video_duration: Double?,
    var video_versions: List<VideoVersion>?
)
