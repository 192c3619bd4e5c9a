/*
 * Holds one reel's expiry, latest media, owner and id; seen is untyped Any.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class Reel(var expiring_at: Int?, var has_pride_media: Boolean?, var id: String?, var latest_reel_media: Int?, var owner: OwnerXX?, var seen: Any?)
