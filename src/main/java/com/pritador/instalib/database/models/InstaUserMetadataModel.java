/*
 * Keeps a user's display data in mutable fields with plain accessors and no checks. Every field is
 * a boxed type or a String, so each starts null and may stay null; callers must check before
 * unboxing.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * Profile data of one user, shared by every owner. Serializable so a screen can hand it to the
 * next in an Intent.
 */
@Keep
public final class InstaUserMetadataModel implements Serializable {
    private String fullName;
    /**
     * The three flags are Boolean, not boolean, so null stands for unknown and the getters return
     * it as is. A test such as if (model.isPrivate()) throws NullPointerException when the value
     * was never set.
     */
    private Boolean isAccountDeletedOrDisabled;
    private Boolean isPrivate;
    private Boolean isVerified;
    private String profilePictureUrl;
    private Long userId;
    private String userName;

    public final String getFullName() {
        return this.fullName;
    }

    public final String getProfilePictureUrl() {
        return this.profilePictureUrl;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final Boolean isAccountDeletedOrDisabled() {
        return this.isAccountDeletedOrDisabled;
    }

    public final Boolean isPrivate() {
        return this.isPrivate;
    }

    public final Boolean isVerified() {
        return this.isVerified;
    }

    public final void setAccountDeletedOrDisabled(Boolean isAccountDeletedOrDisabled) {
        this.isAccountDeletedOrDisabled = isAccountDeletedOrDisabled;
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

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setVerified(Boolean isVerified) {
        this.isVerified = isVerified;
    }
}
