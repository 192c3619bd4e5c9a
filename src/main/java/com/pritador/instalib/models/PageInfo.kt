/*
 * Carries a paging cursor and a flag for whether another page exists.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class PageInfo(
    var end_cursor: String?,
    var has_next_page: Boolean?
)
