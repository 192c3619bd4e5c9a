/*
 * Pairs a nullable UserXX with two nullable Double fields, x and y.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class NodeXXXXXXXXXX(
    var user: UserXX?,
    var x: Double?,
    var y: Double?
)
