/*
 * Holds one user record as nullable mutable fields, including a nested Reel, so callers must
 * null-check every property.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class NodeXXXXXX(
    var followed_by_viewer: Boolean?,
    var full_name: String?,
    var id: Long?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var reel: Reel?,
    var requested_by_viewer: Boolean?,
    var username: String?
)
