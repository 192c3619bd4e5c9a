/*
 * Holds an image URL along with its nullable height and width as Ints.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class CroppedImageVersion(
    var height: Int?,
    var url: String?,
    var width: Int?
)
