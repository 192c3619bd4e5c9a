/*
 * Pairs a required story viewer with optional metadata and engagement models; serializing succeeds
 * only if all three nested types are serializable.
 */
package com.pritador.instalib.database.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class StoryViewerWithMetadataModel(
    var userMetadataModel: InstaUserMetadataModel?,
    var engagedUserModel: EngagedUserModel?,
    var storyViewer: StoryViewerModel
) : Serializable
