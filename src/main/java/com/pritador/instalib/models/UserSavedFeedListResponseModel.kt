/*
 * Same shape as UserLikedFeedsResponseModel, but over ItemX values and with no next_max_id.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserSavedFeedListResponseModel(
    var auto_load_more_enabled: Boolean?,
    var items: List<ItemX>?,
    var more_available: Boolean?,
    var num_results: Int?,
    var status: String?
)
