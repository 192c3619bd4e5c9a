/*
 * Wraps one nullable EdgeFollowedBy value; @Keep stops code shrinking from renaming it.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class User(var edge_followed_by: EdgeFollowedBy?)
