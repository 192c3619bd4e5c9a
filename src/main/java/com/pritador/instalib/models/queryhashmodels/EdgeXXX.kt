/*
 * Wraps one nullable NodeXXX; @Keep preserves the class and its field through shrinking.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeXXX(
    var node: NodeXXX?
)
