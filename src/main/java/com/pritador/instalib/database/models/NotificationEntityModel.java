/*
 * Mutable record pairing an ownerUserId with a NotificationTypes value. Both are set by the only
 * constructor, and uid is left at 0 until setUid is called.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import com.pritador.instalib.enums.NotificationTypes;

@Keep
public final class NotificationEntityModel {
    private Long ownerUserId;
    private NotificationTypes type;
    private int uid;

    /**
     * There is no no-argument constructor, so any code that builds instances must pass both
     * values; either may be null.
     */
    public NotificationEntityModel(Long ownerUserId, NotificationTypes type) {
        super();
        this.ownerUserId = ownerUserId;
        this.type = type;
    }

    public final Long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final NotificationTypes getType() {
        return this.type;
    }

    public final int getUid() {
        return this.uid;
    }

    public final void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public final void setType(NotificationTypes type) {
        this.type = type;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }
}
