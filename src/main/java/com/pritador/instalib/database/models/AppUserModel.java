/*
 * Holds one signed-in account in the form AppUserDao_Impl reads from and writes to the
 * AppUserModel table; @Keep keeps it through code shrinking.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

/**
 * An account signed in on this device. uid is the row id (0 until stored); exactly one row is
 * meant to carry isDefault, the account the app shows.
 */
@Keep
public final class AppUserModel {
    /**
     * Stored as text, with null stored as SQL NULL.
     */
    private String cookie;
    private String email;
    private String fullName;
    /**
     * Stored as 1 or 0 and read back as true for any nonzero value, the same as isDefault.
     */
    private boolean isDataInit;
    private boolean isDefault;
    private String profilePictureUrl;
    /**
     * A uid of 0 is bound through nullif, so an insert gives the row a new id; any other value is
     * stored as given and also keys updates.
     */
    private long uid;
    /**
     * Boxed, so an unknown id stays null and is stored as NULL rather than 0.
     */
    private Long userId;
    private String userName;

    public final String getCookie() {
        return this.cookie;
    }

    public final String getEmail() {
        return this.email;
    }

    public final String getFullName() {
        return this.fullName;
    }

    public final String getProfilePictureUrl() {
        return this.profilePictureUrl;
    }

    public final long getUid() {
        return this.uid;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final boolean isDataInit() {
        return this.isDataInit;
    }

    public final boolean isDefault() {
        return this.isDefault;
    }

    public final void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public final void setDataInit(boolean isDataInit) {
        this.isDataInit = isDataInit;
    }

    public final void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public final void setEmail(String email) {
        this.email = email;
    }

    public final void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public final void setProfilePictureUrl(String profilePictureUrl) {
        this.profilePictureUrl = profilePictureUrl;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
