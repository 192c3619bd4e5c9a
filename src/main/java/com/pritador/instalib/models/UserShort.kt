/*
 * Holds a user's identity, profile picture, flags and friendship status, and is Serializable so
 * Java serialization can write it.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep
import com.pritador.instalib.models.queryhashmodels.FriendshipStatus
import java.io.Serializable

/**
 * Java serialization throws NotSerializableException when friendship_status is non-null and
 * FriendshipStatus is not Serializable.
 */
@Keep
data class UserShort(
    var username: String?,
    var profile_pic_id: String?,
    var profile_pic_url: String?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var pk: Long?,
    var full_name: String?,
    var is_favorite: Boolean?,
    var is_unpublished: Boolean?,
    var friendship_status: FriendshipStatus?
): Serializable
