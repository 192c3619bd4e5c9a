package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

/**
 * Wraps one nullable NodeXXXXXXX, so callers must check for null before reading it.
 */
@Keep
data class EdgeXXXXXXX(
    var node: NodeXXXXXXX?
)
