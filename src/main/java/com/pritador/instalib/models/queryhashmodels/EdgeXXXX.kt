/*
 * Wraps one nullable, reassignable NodeXXXX; copy() can swap the node without mutation.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeXXXX(
    var node: NodeXXXX?
)
