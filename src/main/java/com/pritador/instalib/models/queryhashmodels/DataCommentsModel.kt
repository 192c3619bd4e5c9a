/*
 * Wraps a nullable CommentShortcodeMediaModel in shortcode_media, one step above the
 * parent-comment edge.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class DataCommentsModel(
    var shortcode_media: CommentShortcodeMediaModel?
)
