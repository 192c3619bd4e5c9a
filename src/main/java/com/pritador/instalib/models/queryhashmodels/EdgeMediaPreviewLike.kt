/*
 * Holds an optional count and an EdgeXX list, with no paging field.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeMediaPreviewLike(
    var count: Int?,
    var edges: List<EdgeXX>?
)
