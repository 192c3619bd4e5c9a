/*
 * Pairs a following-list response's nullable data payload with its status string.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class FollowingListResponseModel(
    var data: DataXXXX?,
    var status: String?
)
