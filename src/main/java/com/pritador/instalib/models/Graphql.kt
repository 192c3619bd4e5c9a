/*
 * Wraps one nullable GraphqlUserModel; user is a val, so it cannot be reassigned.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Graphql(
    val user: GraphqlUserModel?
)
