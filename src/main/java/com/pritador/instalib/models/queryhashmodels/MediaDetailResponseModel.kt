/*
 * Top-level media detail response: nullable data payload paired with its status string.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class MediaDetailResponseModel(
    var data: DataXX?,
    var status: String?
)
