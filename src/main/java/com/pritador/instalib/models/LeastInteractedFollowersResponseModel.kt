/*
 * Pairs a status string with a UserShort list; the list and each element may be null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class  LeastInteractedFollowersResponseModel(
    var status: String?,
    var users: List<com.pritador.instalib.models.UserShort?>?
)
