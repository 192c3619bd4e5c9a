/*
 * Pairs an optional count with an ArrayList of LikersEdgeModel entries and a PageInfo.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeFollowedBy(
    var count: Int?,
    var edges: ArrayList<LikersEdgeModel>?,
    var page_info: PageInfo?
)
