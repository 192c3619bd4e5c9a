/*
 * Top-level likers response: nullable likers data paired with its status string.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class MediaLikersQueryHashResponseModel(
    var data: DataX?,
    var status: String?
)
