/*
 * Pairs a nullable status string with a nullable User.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserResponseModel(
    var status: String?,
    var user: User?
)
