/*
 * Holds one comment record with mutable fields; each field is nullable, so any value that is
 * absent is stored as null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class CommentX(
    var bit_flags: Int?,
    var content_type: String?,
    var created_at: Long?,
    var created_at_utc: Long?,
    var did_report_as_spam: Boolean?,
    var media_id: Long?,
    var pk: Long?,
    var share_enabled: Boolean?,
    var status: String?,
    var text: String?,
    var type: Int?,
    var user: UserShort?,
    var user_id: Long?
)
