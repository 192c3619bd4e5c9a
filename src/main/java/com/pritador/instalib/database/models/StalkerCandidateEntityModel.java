/*
 * The two ids are final and set only by the constructor, so a candidate's key cannot change after
 * creation. Only logDate and isSeen can be updated, and isSeen starts false until setSeen(true).
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

/**
 * A user who may be watching an owner's account, one row per (userId, ownerUserId).
 */
@Keep
public final class StalkerCandidateEntityModel implements Serializable {
    private boolean isSeen;
    /**
     * Stamped with the current time in epoch milliseconds when the object is built. setLogDate
     * overwrites it.
     */
    private long logDate = new Date().getTime();
    private final long ownerUserId;
    private final long userId;

    public StalkerCandidateEntityModel(long userId, long ownerUserId) {
        super();
        this.userId = userId;
        this.ownerUserId = ownerUserId;
    }

    public final long getLogDate() {
        return this.logDate;
    }

    public final long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final boolean isSeen() {
        return this.isSeen;
    }

    public final void setLogDate(long logDate) {
        this.logDate = logDate;
    }

    public final void setSeen(boolean isSeen) {
        this.isSeen = isSeen;
    }
}
