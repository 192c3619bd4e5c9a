/*
 * Pairs an optional count with a mutable list of FollowingItemModel and a PageInfoX.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeFollow(
    var count: Int?,
    var edges: MutableList<FollowingItemModel>?,
    var page_info: PageInfoX?
)
