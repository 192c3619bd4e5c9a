/*
 * Pairs a user id with that user's FriendshipStatus; both default to null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep
import com.pritador.instalib.models.queryhashmodels.FriendshipStatus

@Keep
data class FriendshipShowManyItemModel(
    var id: Long? = null,
    var friendship: FriendshipStatus? = null
)
