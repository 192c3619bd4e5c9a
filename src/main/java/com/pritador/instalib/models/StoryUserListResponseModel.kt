/*
 * Holds a status string, a ranking token and a nullable list of Tray entries.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class StoryUserListResponseModel(
    var status: String?,
    var story_ranking_token: String?,
    var tray: List<Tray>?
)
