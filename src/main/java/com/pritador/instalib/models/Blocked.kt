/*
 * Describes one blocked user; every field is nullable and mutable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Blocked(
    var block_at: Long?,
    var full_name: String?,
    var profile_pic_url: String?,
    var user_id: Long?,
    var username: String?
)
