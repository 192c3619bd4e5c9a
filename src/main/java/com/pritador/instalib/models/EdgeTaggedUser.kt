/*
 * Wraps one NodeTaggedUser as an edge; node is nullable, so callers must check it.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class EdgeTaggedUser(
    var node: NodeTaggedUser?
)
