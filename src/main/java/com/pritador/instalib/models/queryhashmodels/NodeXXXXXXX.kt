/*
 * Wraps a single nullable text string, compared by value as a data class.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class NodeXXXXXXX(
    var text: String?
)
