/*
 * Mutable record linking a mediaId to a userId and an ownerUserId, with one getter and setter per
 * field. mediaId starts as an empty string rather than null, and the numeric fields are primitives
 * that read 0 until set.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

@Keep
public final class MediaTaggedUsersModel {
    private String mediaId = "";
    private long ownerUserId;
    private int uid;
    private long userId;

    public final String getMediaId() {
        return this.mediaId;
    }

    public final long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final int getUid() {
        return this.uid;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public final void setOwnerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
