/*
 * A page of BestUserModel users with status and next_max_id, all nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class GetUserBestiesListResponseModel(
    var next_max_id: String?,
    var status: String?,
    var users: List<BestUserModel>?
)
