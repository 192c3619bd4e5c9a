/*
 * Describes one media item with its dimensions, display resources, tagged-user edge and optional
 * video data, with every field nullable.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class NodeXXXXXXXXX(
    var __typename: String?,
    var dimensions: Dimensions?,
    var display_resources: List<DisplayResource>?,
    var display_url: String?,
    var edge_media_to_tagged_user: EdgeMediaToTaggedUser?,
    var id: String?,
    var is_video: Boolean?,
    var video_url: String?,
    var media_preview: String?,
    var tracking_token: String?
)
