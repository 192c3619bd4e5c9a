/*
 * Pairs a nullable DataTaggedFeed value with a nullable status string.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserTaggedFeedListResponseModelHash(
    var data: DataTaggedFeed?,
    var status: String?
)
