/*
 * Holds edges typed as List<Any?>, so elements must be cast before typed use.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeMediaToHoistedComment(
    var edges: List<Any?>?
)
