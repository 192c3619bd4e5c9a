/*
 * Holds one carousel item; all properties are nullable vars, so callers must handle absent values.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class CarouselMedia (
    var carousel_parent_id: String?,
    var id: String?,
    var image_versions2: ImageVersions2?,
    var media_type: Int?,
    var original_height: Int?,
    var original_width: Int?,
    var pk: Long?,
    var usertags: Usertags?,
    var video_duration: Double?,
    var video_versions: List<VideoVersion>?
)
