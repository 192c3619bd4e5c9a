/*
 * Describes the user attached to a Caption: names, picture URL, privacy and verification flags,
 * and latest reel time; every field may be null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class CaptionUser(
    var full_name: String?,
    var has_anonymous_profile_picture: Boolean?,
    var is_favorite: Boolean?,
    var is_private: Boolean?,
    var is_unpublished: Boolean?,
    var is_verified: Boolean?,
    var latest_reel_media: Long?,
    var pk: Long?,
    var profile_pic_url: String?,
    var username: String?
)
