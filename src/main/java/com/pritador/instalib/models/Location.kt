/*
 * Holds one location record; lat and lng are separate nullable doubles, so both must be checked
 * before using them as a point.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class Location(
    var address: String?,
    var city: String?,
    var external_source: String?,
    var facebook_places_id: Long?,
    var lat: Double?,
    var lng: Double?,
    var name: String?,
    var pk: Long?,
    var short_name: String?
)
