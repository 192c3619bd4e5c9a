/*
 * Pairs a viewer's display fields with a view count, all mutable with plain accessors and no
 * checks. It holds no owner id, so which owner a count belongs to is known only from the code that
 * filled it.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

/**
 * One story viewer with the number of an owner's stories they watched.
 */
@Keep
public final class UserStoryViewCountModel {
    private String fullName;
    private Boolean isPrivate;
    private Boolean isVerified;
    private String profilePictureUrl;
    /**
     * userId and views are primitives that start at 0. The names and flags are boxed or Strings
     * that start null, so isPrivate() and isVerified() may return null.
     */
    private long userId;
    private String userName;
    /**
     * views is an int, whereas the counts on EngagedUserModel are longs.
     */
    private int views;

    public final String getFullName() {
        return this.fullName;
    }

    public final String getProfilePictureUrl() {
        return this.profilePictureUrl;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final int getViews() {
        return this.views;
    }

    public final Boolean isPrivate() {
        return this.isPrivate;
    }

    public final Boolean isVerified() {
        return this.isVerified;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    public final void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }

    public final void setViews(int views) {
        this.views = views;
    }
}
