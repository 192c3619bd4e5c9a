/*
 * Wraps a list of StoryArchiveItemModel entries with max_id, more_available, num_results and
 * status, all nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class StoryArchiveResponseModel(
    var items: List<StoryArchiveItemModel>?,
    var max_id: Any?,
    var more_available: Boolean?,
    var num_results: Int?,
    var status: String?
)
