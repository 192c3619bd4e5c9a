/*
 * Has the same nullable height, url and width shape as HdProfilePicUrlInfo, but is a separate
 * type.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class HdProfilePicVersion(
    var height: Int?,
    var url: String?,
    var width: Int?
)
