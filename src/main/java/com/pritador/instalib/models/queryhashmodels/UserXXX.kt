/*
 * Wraps one nullable, reassignable EdgeFollow value kept intact under code shrinking.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class UserXXX(var edge_follow: EdgeFollow?)
