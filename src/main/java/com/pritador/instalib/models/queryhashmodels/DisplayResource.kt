/*
 * Holds a nullable configured height and width plus a src string, kept from shrinking.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class DisplayResource(
    var config_height: Int?,
    var config_width: Int?,
    var src: String?
)
