/*
 * Wraps only a nullable list of EdgeXXXXXXX, with no count or paging.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeMediaToCaption(
    var edges: List<EdgeXXXXXXX>?
)
