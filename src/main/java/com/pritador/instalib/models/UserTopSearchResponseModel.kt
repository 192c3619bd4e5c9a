/*
 * Holds a top-search reply: cache and paging flags, rank token, status and ranked users, all
 * nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserTopSearchResponseModel(
    var clear_client_cache: Boolean?,
    var has_more: Boolean?,
    var rank_token: String?,
    var status: String?,
    var users: List<UserTopSearchUserModel>?
)
