/*
 * Describes one account that liked media, with viewer follow and request flags; every field, id
 * included, is nullable.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class LikersNodeModel(
    var followed_by_viewer: Boolean?,
    var full_name: String?,
    var id: Long?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var requested_by_viewer: Boolean?,
    var username: String?
)
