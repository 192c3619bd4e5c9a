/*
 * One page of feed items with its end cursor and next-page flag; all three default to null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class FeedModel(
    var hasNextPage: Boolean? = null,
    var endCursor: String? = null,
    var feedItems: ArrayList<FeedNodeModel>? = null
)
