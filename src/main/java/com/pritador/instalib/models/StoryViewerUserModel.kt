/*
 * Holds one story viewer's profile fields, friendship status and latest reel media values; every
 * property is nullable, so callers must null-check each.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep
import com.pritador.instalib.models.queryhashmodels.FriendshipStatus

@Keep
data class StoryViewerUserModel(
    var friendship_status: FriendshipStatus?,
    var full_name: String?,
    var is_private: Boolean?,
    var is_verified: Boolean?,
    var latest_besties_reel_media: Long?,
    var latest_reel_media: Long?,
    var pk: Long?,
    var profile_pic_id: String?,
    var profile_pic_url: String?,
    var username: String?
)
