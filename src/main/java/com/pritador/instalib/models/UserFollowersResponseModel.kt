/*
 * Holds a mutable ArrayList of User plus friend requests, paging fields and status, all nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserFollowersResponseModel(
    var friend_requests: FriendRequests?,
    var next_max_id: String?,
    var page_size: Int?,
    var status: String?,
    var users: ArrayList<User>?

)
