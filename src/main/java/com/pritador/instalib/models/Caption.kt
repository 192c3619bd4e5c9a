/*
 * Holds a caption's text, author, media id, flags and creation timestamps; every field is
 * nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Caption(
    var bit_flags: Int?,
    var content_type: String?,
    var created_at: Long?,
    var created_at_utc: Long?,
    var did_report_as_spam: Boolean?,
    var is_pinned: Boolean?,
    var media_id: Long?,
    var pk: Long?,
    var share_enabled: Boolean?,
    var status: String?,
    var text: String?,
    var type: Int?,
    var user: CaptionUser?,
    var user_id: Long?
)
