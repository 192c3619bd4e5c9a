/*
 * Wraps a nullable ShortcodeMediaX, mirroring DataX apart from the media type it holds.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class DataXX(
    var shortcode_media: ShortcodeMediaX?
)
