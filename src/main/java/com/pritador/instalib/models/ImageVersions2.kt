/*
 * Wraps a list of Candidate entries; the list itself may be null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class ImageVersions2(
    var candidates: List<Candidate>?
)
