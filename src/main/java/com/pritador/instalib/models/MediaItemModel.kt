/*
 * Describes one media entry, with nested types for caption, images, videos, user tags, preview
 * comments and carousel items. Every property is a nullable var, so readers must handle null for
 * any field, and values can change after construction. As a data class it gets value-based equals,
 * hashCode and copy.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

/**
 * Keeps R8 or ProGuard from removing or renaming this class, so property names stay as written
 * when accessed by name through reflection.
 */
@Keep
data class MediaItemModel(
    var can_view_more_preview_comments: Boolean?,
    var can_viewer_reshare: Boolean?,
    var can_viewer_save: Boolean?,
    var caption: Caption?,
    var caption_is_edited: Boolean?,
    var client_cache_key: String?,
    var code: String?,
    var comment_count: Int?,
    var comment_likes_enabled: Boolean?,
    var comment_threading_enabled: Boolean?,
    var device_timestamp: Long?,
    var direct_reply_to_author_enabled: Boolean?,
    var filter_type: Int?,
    var has_audio: Boolean?,
    var has_liked: Boolean?,
    var has_more_comments: Boolean?,
    var id: String?,
    var image_versions2: ImageVersions2?,
    var inline_composer_display_condition: String?,
    var like_count: Int?,
    var max_num_visible_preview_comments: Int?,
    var media_type: Int?,
    var organic_tracking_token: String?,
    var original_height: Int?,
    var original_width: Int?,
    var photo_of_you: Boolean?,
    var pk: String?,
    var preview_comments: List<PreviewComment>?,
    var taken_at: Long?,
    var top_likers: List<Any>?,
    var user: CaptionUser?,
    var usertags: Usertags?,
    var video_duration: Double?,
    var video_versions: List<VideoVersion>?,
    var view_count: Int?,
    var carousel_media: List<CarouselMedia>?,
    var carousel_media_count: Int?
)
