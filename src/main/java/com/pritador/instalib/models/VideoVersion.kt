/*
 * Describes one video version by height, width, id, numeric type and URL, all nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class VideoVersion(
    var height: Int?,
    var id: String?,
    var type: Int?,
    var url: String?,
    var width: Int?
)
