/*
 * Wraps one nullable EdgeOwnerToTimelineMediaX value; the data class gives value equality and
 * copy.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class UserX(var edge_owner_to_timeline_media: EdgeOwnerToTimelineMediaX?)
