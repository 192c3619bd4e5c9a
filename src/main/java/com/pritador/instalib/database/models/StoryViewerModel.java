/*
 * Mutable, Serializable record tying a viewer userId to a storyId and an ownerUserId, with a
 * logDate. It has one getter and setter per field.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.Date;

@Keep
public final class StoryViewerModel implements Serializable {
    /**
     * Defaults to the construction time. getLogDate returns this same Date object, so mutating the
     * returned value changes the model.
     */
    private Date logDate = new Date();
    private Long ownerUserId;
    private String storyId = "";
    private long userId;

    public final Date getLogDate() {
        return this.logDate;
    }

    public final Long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final String getStoryId() {
        return this.storyId;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setLogDate(Date logDate) {
        this.logDate = logDate;
    }

    public final void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public final void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
