/*
 * Carries a single nullable count, which callers must null-check before doing arithmetic.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeOwnerToTimelineMedia(
    var count: Int?
)
