/*
 * Top-level media list response: nullable data payload paired with its status string.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class MediaListResponseModel(
    var data: DataXXX?,
    var status: String?
)
