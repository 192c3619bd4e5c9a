/*
 * Holds the viewer's relationship flags toward an account; each nullable Boolean needs a null
 * check first.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class FriendshipStatus(
    var following: Boolean?,
    var incoming_request: Boolean?,
    var is_bestie: Boolean?,
    var is_private: Boolean?,
    var is_restricted: Boolean?,
    var outgoing_request: Boolean?
)
