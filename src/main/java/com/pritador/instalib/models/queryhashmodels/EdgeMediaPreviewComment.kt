/*
 * Holds an optional count and an EdgeX list; unlike its siblings, it has no page_info.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeMediaPreviewComment(
    var count: Int?,
    var edges: List<EdgeX>?
)
