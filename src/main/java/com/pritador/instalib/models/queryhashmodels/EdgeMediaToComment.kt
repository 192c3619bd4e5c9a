/*
 * Holds an optional count, an EdgeXXXXXXXX list and a PageInfo; every field may be null.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeMediaToComment(
    var count: Int?,
    var edges: List<EdgeXXXXXXXX>?,
    var page_info: PageInfo?
)
