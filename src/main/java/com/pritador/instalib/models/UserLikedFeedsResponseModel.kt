/*
 * Holds a list of Item values with nullable flags, a count, a next_max_id string and a status.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

/**
 * Every property is a nullable var without a default, so each must be passed explicitly, even as
 * null.
 */
@Keep
data class UserLikedFeedsResponseModel(
    var auto_load_more_enabled: Boolean?,
    var items: List<Item>?,
    var more_available: Boolean?,
    var next_max_id: String?,
    var num_results: Int?,
    var status: String?
)
