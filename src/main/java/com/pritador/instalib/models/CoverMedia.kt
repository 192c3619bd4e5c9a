/*
 * Pairs a media id, held as a String, with one cropped image version.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class CoverMedia(
    var cropped_image_version: CroppedImageVersion?,
    var media_id: String?
)
