/*
 * Describes one reel: its metadata, cover media, owning UserShort and ReelItem list, each property
 * nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

/**
 * Keep stops shrinking from renaming these properties; seen is left untyped as Any?.
 */
@Keep
data class Reels(
    var can_gif_quick_reply: Boolean?,
    var can_reply: Boolean?,
    var can_reshare: Boolean?,
    var contains_stitched_media_blocked_by_rm: Boolean?,
    var cover_media: CoverMedia?,
    var created_at: Int?,
    var id: String?,
    var items: List<ReelItem>?,
    var latest_reel_media: Int?,
    var media_count: Int?,
    var prefetch_count: Int?,
    var reel_type: String?,
    var seen: Any?,
    var title: String?,
    var user: UserShort?
)
