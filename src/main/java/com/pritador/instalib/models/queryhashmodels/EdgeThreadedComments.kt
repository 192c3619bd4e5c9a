/*
 * Pairs a count with an EdgeXXXX list and PageInfo, all three nullable and mutable.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeThreadedComments(
    var count: Int?,

    var edges: List<EdgeXXXX>?,

    var page_info: PageInfo?
)
