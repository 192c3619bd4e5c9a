package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * A user an owner has bookmarked. uid 0 means not stored yet; the insert then assigns one.
 */
@Keep
public final class EngagedUserBookmarkedModel implements Serializable {
    /**
     * Boxed ids may be null, unlike in EngagedUserModel.
     */
    private Long ownerUserId;
    /**
     * An int, unlike AppUserModel's long uid. 0 means not stored yet.
     */
    private int uid;
    private Long userId;

    public final Long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final int getUid() {
        return this.uid;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }
}
