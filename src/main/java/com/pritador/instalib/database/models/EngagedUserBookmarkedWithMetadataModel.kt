/*
 * Pairs a required bookmark record with optional user metadata and engaged-user models, as one
 * Serializable value.
 */
package com.pritador.instalib.database.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EngagedUserBookmarkedWithMetadataModel(
        var userMetadataModel: InstaUserMetadataModel?,
        var engagedUserModel: EngagedUserModel?,
        var engagedUserBookmarkedModel: EngagedUserBookmarkedModel
) : Serializable
