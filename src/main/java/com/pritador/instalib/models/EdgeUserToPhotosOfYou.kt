/*
 * A page of tagged-user edges with a total count and PageInfo, all nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class EdgeUserToPhotosOfYou(
    var count: Int?,
    var edges: List<EdgeTaggedUser>?,
    var page_info: PageInfo?
)
