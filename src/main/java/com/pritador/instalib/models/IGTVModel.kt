/*
 * One video post with caption, text, comment count and author fields. It is shaped like
 * FeedNodeModel but adds caption and lacks likes, dimensions and carousel pages. Every field
 * defaults to null, and the class is Serializable.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class IGTVModel(
    var __typename: String? = null,
    var id: String? = null,
    var isVideo: Boolean? = null,
    var sourceUrl: String? = null,
    var thumbnailUrl: String? = null,
    var shortcode: String? = null,
    var caption: String? = null,
    var text: String? = null,
    var timestamp: Long? = null,
    var commentCount: Int? = null,
    var fullName: String? = null,
    var userName: String? = null,
    var userProfilePicture: String? = null,
    var userId: Long? = null
) : Serializable
