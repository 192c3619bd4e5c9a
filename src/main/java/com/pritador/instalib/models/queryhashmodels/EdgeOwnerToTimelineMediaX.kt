/*
 * Groups a count, a MediaEdgeModel list and PageInfo, any of which may be null.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class EdgeOwnerToTimelineMediaX(
    var count: Int?,

    var edges: List<MediaEdgeModel>?,

    var page_info: PageInfo?
)
