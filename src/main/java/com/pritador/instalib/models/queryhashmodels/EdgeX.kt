/*
 * Wraps one nullable NodeX, so reading the node always needs a null check.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeX(
    var node: NodeX?
)
