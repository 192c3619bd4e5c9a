/*
 * Wraps a single nullable UserTaggedFeed under the field user.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class DataTaggedFeed(
    var user: UserTaggedFeed?
)
