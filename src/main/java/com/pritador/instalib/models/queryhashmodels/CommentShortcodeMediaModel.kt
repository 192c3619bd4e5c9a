/*
 * Holds only a nullable EdgeMediaToParentComment, so readers must null-check before reaching the
 * comments.
 */
package com.pritador.instalib.models.queryhashmodels

import androidx.annotation.Keep

@Keep
data class CommentShortcodeMediaModel(
    var edge_media_to_parent_comment: EdgeMediaToParentComment?
)
