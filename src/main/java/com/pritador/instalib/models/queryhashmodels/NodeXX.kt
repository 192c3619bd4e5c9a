/*
 * Holds four nullable, mutable values: id, verified flag, picture URL and username.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class NodeXX(
    var id: String?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var username: String?
)
