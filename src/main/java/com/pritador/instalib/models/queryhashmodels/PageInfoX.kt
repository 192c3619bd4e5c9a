/*
 * Carries the same two nullable fields as PageInfo, as a separate type.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class PageInfoX(
    var end_cursor: String?,
    var has_next_page: Boolean?
)
