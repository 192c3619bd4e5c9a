/*
 * Holds a required stalker-candidate record with optional user metadata and engaged-user models,
 * as one Serializable value.
 */
package com.pritador.instalib.database.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StalkerCandidateWithMetadataModel(
        var userMetadataModel: InstaUserMetadataModel?,
        var engagedUserModel: EngagedUserModel?,
        var stalkerCandidateEntityModel: StalkerCandidateEntityModel
) : Serializable
