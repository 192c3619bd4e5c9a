/*
 * Holds a nullable height and width; @Keep protects it from code shrinking.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class Dimensions(
    var height: Int?,
    var width: Int?
)
