/*
 * Holds a nullable end_cursor string and a nullable has_next_page flag.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class PageInfo(
    var end_cursor: String?,
    var has_next_page: Boolean?
)
