/*
 * Summarises one archived reel by id, type, media count and timestamps.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class StoryArchiveItemModel(
    var id: String?,
    var latest_reel_media: Int?,
    var media_count: Int?,
    var reel_type: String?,
    var timestamp: Int?
)
