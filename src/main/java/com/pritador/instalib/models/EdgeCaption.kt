/*
 * Wraps a single nullable NodeCaption under the field node.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class EdgeCaption(
    var node: NodeCaption?
)
