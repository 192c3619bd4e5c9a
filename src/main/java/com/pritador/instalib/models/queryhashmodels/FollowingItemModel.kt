/*
 * Holds one following-list entry's nullable node; @Keep stops shrinkers renaming it.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class FollowingItemModel(
    var node: NodeXXXXXX?
)
