/*
 * Holds an unfollow reply as a nullable status string and a nullable FriendshipStatus.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep
import com.pritador.instalib.models.queryhashmodels.FriendshipStatus

@Keep
data class UnfollowResponseModel(
    var friendship_status: FriendshipStatus?,
    var status: String?
)
