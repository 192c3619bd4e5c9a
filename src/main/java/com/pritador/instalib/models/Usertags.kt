/*
 * Wraps one nullable list of In entries, backtick-named because in is a Kotlin keyword.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Usertags(
    var `in`: List<In>?
)
