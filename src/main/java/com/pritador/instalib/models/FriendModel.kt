/*
 * One user's profile: an id in pk, names, picture data and three counts. Every property is
 * nullable but has no default, so a Kotlin caller must pass each one, even if only as null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class FriendModel(
    var pk: Long?,
    var username: String?,
    var full_name: String?,
    var profile_pic_url: String?,
    var hd_profile_pic_url_info: HdProfilePicUrlInfo?,
    var hd_profile_pic_versions: List<HdProfilePicVersion>?,
    var media_count: Int?,
    var follower_count: Int?,
    var following_count: Int?
)
