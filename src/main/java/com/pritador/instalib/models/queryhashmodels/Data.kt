/*
 * Wraps one nullable User, so reading it needs a null check first.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class Data(
    var user: User?
)
