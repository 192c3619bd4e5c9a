/*
 * Wraps one liker's nullable node, mirroring an edge-to-node nesting in response data.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class LikersEdgeModel(
    var node: LikersNodeModel?
)
