/*
 * Wraps one nullable NodeXX; data-class equality and hashing depend only on it.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeXX(
    var node: NodeXX?
)
