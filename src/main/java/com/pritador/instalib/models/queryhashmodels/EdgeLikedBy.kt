/*
 * Same shape as EdgeFollowedBy, but edges is a read-only List type.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeLikedBy(
    var count: Int?,
    var edges: List<LikersEdgeModel>?,
    var page_info: PageInfo?
)
