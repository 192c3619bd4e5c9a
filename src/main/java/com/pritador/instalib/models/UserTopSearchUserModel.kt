/*
 * Pairs a result position with a short user record, and either one may be null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserTopSearchUserModel(
    var position: Int?,
    var user: UserShort?
)
