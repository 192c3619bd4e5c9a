/*
 * Describes one media item: its type name, dimensions, display and thumbnail URLs, owner,
 * shortcode and timestamp, plus like, preview-like, caption and comment data held in the imported
 * Edge wrapper types.
 */
package com.pritador.instalib.models

import androidx.annotation.Keep
import com.pritador.instalib.models.queryhashmodels.EdgeLikedBy
import com.pritador.instalib.models.queryhashmodels.EdgeMediaPreviewLike
import com.pritador.instalib.models.queryhashmodels.EdgeMediaToCaption
import com.pritador.instalib.models.queryhashmodels.EdgeMediaToComment

/**
 * Every property is a nullable var, so any field can stay null or be set after construction.
 */
@Keep
data class NodeTaggedUser(
    var __typename: String?,
    var accessibility_caption: String?,
    var comments_disabled: Boolean?,
    var dimensions: Dimensions?,
    var display_url: String?,
    var edge_liked_by: EdgeLikedBy?,
    var edge_media_preview_like: EdgeMediaPreviewLike?,
    var edge_media_to_caption: EdgeMediaToCaption?,
    var edge_media_to_comment: EdgeMediaToComment?,
    var id: String?,
    var is_video: Boolean?,
    var owner: Owner?,
    var shortcode: String?,
    var taken_at_timestamp: Long?,
    var thumbnail_src: String?
)
