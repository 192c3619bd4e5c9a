/*
 * Wraps a nullable list of EdgeXXXXXXXXX; equality compares that list element by element.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeSidecarToChildren(
    var edges: List<EdgeXXXXXXXXX>?
)
