/*
 * Holds a mention's position, size, integer flags and UserShort user; every property is nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class ReelMention(
    var display_type: String?,
    var height: Double?,
    var is_fb_sticker: Int?,
    var is_hidden: Int?,
    var is_pinned: Int?,
    var is_sticker: Int?,
    var user: UserShort?,
    var width: Double?,
    var x: Double?,
    var y: Double?
)
