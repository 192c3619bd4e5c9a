/*
 * Holds an owner record whose id is a nullable Long rather than String.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class OwnerX(
    var id: Long?,
    var is_verified: Boolean?,
    var profile_pic_url: String?,
    var username: String?
)
