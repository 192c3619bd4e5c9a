/*
 * Holds a Hashtag plus integer flags for sticker, hidden and pinned state, and a width.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class StoryHashtag (
    var hashtag: Hashtag?,
    var is_fb_sticker: Int?,
    var is_hidden: Int?,
    var is_pinned: Int?,
    var is_sticker: Int?,
    var width: Double?
)
