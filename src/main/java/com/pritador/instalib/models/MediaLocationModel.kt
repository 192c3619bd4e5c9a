/*
 * Holds one location record with id, name, slug, public-page flag and address text, all nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class MediaLocationModel(
    var id: Long?,
    var name: String?,
    var slug: String?,
    var has_public_page: Boolean?,
    var address_json: String?
)
