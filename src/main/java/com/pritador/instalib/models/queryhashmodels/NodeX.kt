/*
 * Holds eight nullable, mutable values, including an owner, a like edge, text and a Long
 * timestamp; every constructor argument must be passed.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class NodeX(
    var created_at: Long?,
    var did_report_as_spam: Boolean?,
    var edge_liked_by: EdgeLikedBy?,
    var id: String?,
    var is_restricted_pending: Boolean?,
    var owner: OwnerX?,
    var text: String?,
    var viewer_has_liked: Boolean?
)
