/*
 * Wraps one media node, mirroring an edge-to-node nesting in list responses.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class MediaEdgeModel(
    var node: MediaNodeModel?
)
