/*
 * Holds a picture link with its width and height, each nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class HdProfilePicUrlInfo(
    var height: Int?,
    var url: String?,
    var width: Int?
)
