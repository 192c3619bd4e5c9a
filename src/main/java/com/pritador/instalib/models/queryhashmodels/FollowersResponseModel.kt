package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

/**
 * Combines a Data payload with a status string; both are nullable and need checks.
 */
@Keep
data class FollowersResponseModel(
    var data: Data?,
    var status: String?
)
