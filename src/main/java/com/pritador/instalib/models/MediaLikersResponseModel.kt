/*
 * Pairs a UserShort list with user_count, a separate field not computed from the list, so the two
 * may differ.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class MediaLikersResponseModel(
    var users: ArrayList<UserShort>?,
    var user_count: Long?,
)
