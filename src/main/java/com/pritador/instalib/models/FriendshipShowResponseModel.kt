/*
 * Relationship flags and a status string, each defaulting to null, so a flag that was never set
 * reads as null rather than false. Being Serializable, the whole object can be passed along as one
 * value.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FriendshipShowResponseModel(
    var blocking: Boolean? = null,
    var followed_by: Boolean? = null,
    var following: Boolean? = null,
    var incoming_request: Boolean? = null,
    var is_private: Boolean? = null,
    var is_restricted: Boolean? = null,
    var outgoing_request: Boolean? = null,
    var status: String? = null
) : Serializable
