/*
 * Pairs a media id and shortcode with its nullable EdgeLikedBy value.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class ShortcodeMedia(var edge_liked_by: EdgeLikedBy?, var id: String?, var shortcode: String?)
