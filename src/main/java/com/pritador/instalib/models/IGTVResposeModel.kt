/*
 * One page of IGTVModel items with a cursor and next-page flag, all defaulting to null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class IGTVResposeModel(
    var endCursor: String? = null,
    var hasNextPage: Boolean? = null,
    var igtvItems: ArrayList<IGTVModel>? = null
)
