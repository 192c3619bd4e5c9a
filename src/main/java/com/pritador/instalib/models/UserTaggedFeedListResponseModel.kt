/*
 * Holds nullable Item entries alongside nullable counts, flags, status and a string next_max_id.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserTaggedFeedListResponseModel(
    var items: List<Item>?,
    var more_available: Boolean?,
    var num_results: Int?,
    var requires_review: Boolean?,
    var status: String?,
    var total_count: Int?,
    var next_max_id: String?
)
