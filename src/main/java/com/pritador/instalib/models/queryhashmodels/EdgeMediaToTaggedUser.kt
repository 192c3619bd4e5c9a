/*
 * Holds a nullable list of EdgeXXXXXXXXXX; @Keep stops code shrinking from removing it.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeMediaToTaggedUser(
    var edges: List<EdgeXXXXXXXXXX>?
)
