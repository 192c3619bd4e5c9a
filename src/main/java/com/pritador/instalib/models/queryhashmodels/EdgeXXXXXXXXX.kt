package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

/**
 * Element type of EdgeSidecarToChildren.edges.
 */
@Keep
data class EdgeXXXXXXXXX(
    var node: NodeXXXXXXXXX?
)
