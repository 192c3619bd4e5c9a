/*
 * Holds a text entry with its OwnerX, a Long created_at and viewer flags, all nullable.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class NodeXXXXXXXX(
    var created_at: Long?,
    var did_report_as_spam: Boolean?,
    var id: String?,
    var owner: OwnerX?,
    var text: String?,
    var viewer_has_liked: Boolean?
)
