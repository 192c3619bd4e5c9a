/*
 * Same shape as UserLikedFeedsResponseModel, but its items list holds MediaItemModel values.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserMediasResponseModel(
    var auto_load_more_enabled: Boolean?,
    var items: List<MediaItemModel>?,
    var more_available: Boolean?,
    var next_max_id: String?,
    var num_results: Int?,
    var status: String?
)
