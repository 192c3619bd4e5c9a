/*
 * One highlight item: URLs, timestamps, a video flag and a duration. Every field defaults to null,
 * which gives the class a no-argument constructor.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class HightlightItemModel(
    var __typename: String? = null,
    var id: String? = null,
    var thumbnailUrl: String? = null,
    var sourceUrl: String? = null,
    var timestamp: Long? = null,
    var expiryTimestamp: Long? = null,
    var isVideo: Boolean? = null,
    var videoDuration: Float? = null
)
