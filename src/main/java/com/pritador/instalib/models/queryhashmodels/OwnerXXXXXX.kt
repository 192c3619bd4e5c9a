/*
 * Holds the smallest owner record: a nullable String id and username.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class OwnerXXXXXX(
    var id: String?,
    var username: String?
)
