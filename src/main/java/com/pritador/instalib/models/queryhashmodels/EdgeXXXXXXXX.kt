package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

/**
 * Wraps one nullable NodeXXXXXXXX; two instances are equal when their nodes are equal.
 */
@Keep
data class EdgeXXXXXXXX(
    var node: NodeXXXXXXXX?
)
