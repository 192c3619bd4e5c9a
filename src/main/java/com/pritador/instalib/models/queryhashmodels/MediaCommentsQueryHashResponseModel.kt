/*
 * Top-level comments response: nullable comment data paired with its status string.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class MediaCommentsQueryHashResponseModel(
    var data: DataCommentsModel?,
    var status: String?
)
