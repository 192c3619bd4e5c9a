/*
 * Holds a count, a PageInfo and an EdgeXXX list whose individual elements may also be null.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeMediaToParentComment(
    var count: Int?,
    var edges: List<EdgeXXX?>?,
    var page_info: PageInfo?
)
