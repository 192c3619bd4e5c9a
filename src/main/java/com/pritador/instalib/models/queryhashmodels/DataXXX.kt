/*
 * Wraps a nullable UserX, parallel to Data and DataXXXX apart from its user type.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class DataXXX(
    var user: UserX?
)
