/*
 * Holds an owner record with a String id plus a __typename field.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class OwnerXX(
    var __typename: String?,
    var id: String?,
    var profile_pic_url: String?,
    var username: String?
)
