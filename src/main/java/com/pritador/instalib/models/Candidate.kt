/*
 * Holds one media variant's width, height, URL, scan profile and estimated scan sizes.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Candidate(
    var estimated_scans_sizes: List<Int>?,
    var height: Int?,
    var url: String?,
    var width: Int?,
    val scans_profile: String
)
