/*
 * Holds story viewer counts and a nullable list of StoryViewerUserModel entries, with every field
 * nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserStoryViewerResponseModel(
    var next_max_id: String?,
    var status: String?,
    var total_viewer_count: Long?,
    var user_count: Long?,
    var users: List<StoryViewerUserModel>?,

)
