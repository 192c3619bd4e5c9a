/*
 * Holds a hashtag's id and name, both mutable and nullable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Hashtag(
    var id: Long?,
    var name: String?
)
