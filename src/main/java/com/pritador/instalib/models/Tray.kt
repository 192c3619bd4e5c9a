/*
 * Holds one tray entry as a data class of nullable properties, so any field may be absent; its
 * user is a nested UserShort.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Tray (
    var can_gif_quick_reply: Boolean?,
    var can_reply: Boolean?,
    var can_reshare: Boolean?,
    var expiring_at: Long?,
    var has_besties_media: Boolean?,
    var id: String?,
    var latest_besties_reel_media: Long?,
    var latest_reel_media: Long?,
    var media_count: Int?,
    var media_ids: List<Long>?,
    var muted: Boolean?,
    var prefetch_count: Int?,
    var ranked_position: Long?,
    var reel_type: String?,
    var seen: Int?,
    var seen_ranked_position: Int?,
    var user: UserShort?
)
