/*
 * Wraps one nullable caption text; @Keep stops shrinkers from renaming it.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class NodeCaption(
    var text: String?
)
