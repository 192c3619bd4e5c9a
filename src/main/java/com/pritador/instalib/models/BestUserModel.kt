/*
 * Describes one user with profile, privacy, verification and friendship fields.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep
import com.pritador.instalib.models.queryhashmodels.FriendshipStatus

/**
 * Every property is a nullable var, so an instance can be partly filled and changed after
 * creation.
 */
@Keep
data class BestUserModel(
    var friendship_status: FriendshipStatus?,
    var full_name: String?,
    var has_anonymous_profile_picture: Boolean?,
    var is_bestie: Boolean?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var latest_reel_media: Long?,
    var pk: Long?,
    var profile_pic_id: String?,
    var profile_pic_url: String?,
    var username: String?
)
