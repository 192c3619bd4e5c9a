/*
 * A status string and one FriendModel, both nullable and without defaults.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class FriendDetailResponseModel(
    var status: String?,
    var user: FriendModel?
)
