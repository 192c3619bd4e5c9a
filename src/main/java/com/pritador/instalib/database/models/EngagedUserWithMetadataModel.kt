/*
 * Pairs user metadata with its engaged-user model; both are required, unlike the bookmarked
 * variant.
 */
package com.pritador.instalib.database.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EngagedUserWithMetadataModel(
        var userMetadataModel: InstaUserMetadataModel,
        var engagedUserModel: EngagedUserModel
) : Serializable
