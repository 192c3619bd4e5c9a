package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

/**
 * Wraps one nullable NodeXXXXXXXXXX, which may be reassigned after construction because it is var.
 */
@Keep
data class EdgeXXXXXXXXXX(
    var node: NodeXXXXXXXXXX?
)
