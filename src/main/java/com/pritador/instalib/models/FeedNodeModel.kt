package com.pritador.instalib.models

import androidx.annotation.Keep
import java.io.Serializable

/**
 * One post or one page of a carousel; carousel pages sit in feedNodeModel.
 */
@Keep
data class FeedNodeModel(
    var __typename: String? = null,
    var id: String? = null,
    var isVideo: Boolean? = null,
    var sourceUrl: String? = null,
    var thumbnailUrl: String? = null,
    var shortcode: String? = null,
    var text: String? = null,
    var timestamp: Long? = null,
    var commentCount: Int? = null,
    var likeCount: Int? = null,
    var liked: Boolean? = null,
    var saved: Boolean? = null,
    var fullName: String? = null,
    var userName: String? = null,
    var userProfilePicture: String? = null,
    var userId: Long? = null,
    var dimenHeight: Int? = null,
    var dimenWidth: Int? = null,
    var feedNodeModel: ArrayList<FeedNodeModel>? = null
) : Serializable
