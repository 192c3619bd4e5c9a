/*
 * Holds one like in mutable fields with plain accessors. uid is a primitive long, userId and
 * ownerUserId are boxed Longs that start null, and mediaId is a String.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

/**
 * One like on an owner's media. uid 0 means not stored yet; isDelete marks a like taken back.
 */
@Keep
public final class MediaLikerModel {
    /**
     * Starts at false, so a new like counts as current until setDelete(true) marks it as taken
     * back. setDelete(null) would leave the value null.
     */
    private Boolean isDelete = false;
    private String mediaId;
    private Long ownerUserId;
    private long uid;
    private Long userId;

    public final String getMediaId() {
        return this.mediaId;
    }

    public final Long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final long getUid() {
        return this.uid;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final Boolean isDelete() {
        return this.isDelete;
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

    public final void setUid(long uid) {
        this.uid = uid;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }
}
