/*
 * Carries one comment's text, media, author and owner in mutable fields with plain accessors. The
 * key fields commentId and userId are primitive longs that start at 0, while the other fields are
 * boxed or Strings and start null.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

/**
 * One comment on an owner's media, keyed by (commentId, userId). isDelete marks a comment that
 * is gone from the media.
 */
@Keep
public final class MediaCommenterModel {
    private String commentText;
    private long commentId;
    /**
     * createdAt is a boxed Long, so a comment whose time was never set gives null rather than 0.
     */
    private Long createdAt;
    /**
     * Starts at false rather than null, so a new comment counts as present until setDelete is
     * called. setDelete(null) can still store null here.
     */
    private Boolean isDelete = false;
    private String mediaId;
    private Long ownerUserId;
    private long userId;

    public final long getCommentId() {
        return this.commentId;
    }

    public final String getCommentText() {
        return this.commentText;
    }

    public final Long getCreatedAt() {
        return this.createdAt;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final Long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final Boolean isDelete() {
        return this.isDelete;
    }

    public final void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public final void setCommentText(String commentText) {
        this.commentText = commentText;
    }

    public final void setCreatedAt(Long createdAt) {
        this.createdAt = createdAt;
    }

    public final void setDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public final void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public final void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
