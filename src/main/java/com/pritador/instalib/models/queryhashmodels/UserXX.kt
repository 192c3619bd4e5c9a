/*
 * Holds user identity fields: a Long id, names, picture URL, and verified and private flags.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class UserXX(var full_name: String?, var id: Long?, var is_verified: Boolean?, var profile_pic_url: String?, var username: String?, var is_private : Boolean?)
