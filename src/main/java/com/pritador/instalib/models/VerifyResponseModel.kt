/*
 * A status string and a nullable valid flag, where null means neither valid nor invalid.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class VerifyResponseModel(
    var status: String?,
    var valid: Boolean?
)
