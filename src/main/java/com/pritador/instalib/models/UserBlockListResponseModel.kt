/*
 * Holds a nullable list of Blocked entries plus page size, status and next_max_id, all nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserBlockListResponseModel(
    var blocked_list: List<Blocked>?,
    var page_size: Int?,
    var status: String?,
    var next_max_id: String?
)
