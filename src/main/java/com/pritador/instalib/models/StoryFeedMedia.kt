/*
 * Holds one story media entry's sticker flag, media id and product type.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class StoryFeedMedia (
    var is_fb_sticker: Int?,
    var media_id: String?,
    var product_type: String?
)
