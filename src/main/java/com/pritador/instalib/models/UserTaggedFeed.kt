/*
 * Wraps a single nullable EdgeUserToPhotosOfYou value in a data class.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep

@Keep
data class UserTaggedFeed (
    var edge_user_to_photos_of_you: EdgeUserToPhotosOfYou?
)
