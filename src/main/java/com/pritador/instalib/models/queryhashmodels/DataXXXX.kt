/*
 * Wraps a nullable UserXXX; only the user type differs from Data and DataXXX.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class DataXXXX(
    var user: UserXXX?
)
