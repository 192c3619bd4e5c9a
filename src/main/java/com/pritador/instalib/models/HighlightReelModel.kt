/*
 * One highlight reel's id, type name, title and two thumbnail URLs, each defaulting to null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class HighlightReelModel(
    var __typename: String? = null,
    var id: String? = null,
    var thumbnailUrl: String? = null,
    var croppedThumbnailUrl: String? = null,
    var title: String? = null
)
