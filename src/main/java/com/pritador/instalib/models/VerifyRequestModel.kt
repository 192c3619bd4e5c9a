package com.pritador.instalib.models

import androidx.annotation.Keep

/**
 * Body of the licence check: the key and the package it was issued for.
 */
@Keep
data class VerifyRequestModel(
    var licenseKey: String?,
    var packageName: String?
)
