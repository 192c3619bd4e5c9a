/*
 * Holds a nullable height and width pair as Ints.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Dimensions(
    var height: Int?,
    var width: Int?
)
