package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

/**
 * How many likes or comments one user left on an owner's media.
 */
@Keep
public final class UserCounterModel {
    /**
     * Primitive, so a user with nothing counted reads 0, never null.
     */
    private long count;
    private long userId;

    public final long getCount() {
        return this.count;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setCount(long count) {
        this.count = count;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
