/*
 * Wraps a single Media value, which may be null and must be handled.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class ItemX(
    var media: com.pritador.instalib.models.Media?
)
