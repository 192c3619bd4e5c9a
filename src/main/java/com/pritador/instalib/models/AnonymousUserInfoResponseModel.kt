/*
 * Holds one nullable Graphql value, so readers must handle null.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class AnonymousUserInfoResponseModel(
    val graphql: Graphql?
)
