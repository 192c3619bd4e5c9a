/*
 * Wraps a nullable ShortcodeMedia; DataXX shares the field name but holds another type.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class DataX(
    var shortcode_media: ShortcodeMedia?
)
