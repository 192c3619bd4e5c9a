/*
 * Holds one In record with a position list and a nested UserShort; both time fields are typed
 * Any?, so their runtime type must be checked before use.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class In(
    var duration_in_video_in_sec: Any?,
    var position: List<Double>?,
    var start_time_in_video_in_sec: Any?,
    var user: com.pritador.instalib.models.UserShort?
)
