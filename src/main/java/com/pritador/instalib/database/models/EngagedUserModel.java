/*
 * Holds one relation as mutable fields with plain getters and setters that neither check nor
 * derive anything, so each value is whatever the last setter call stored. Primitive fields start
 * at 0 or false, so a fresh instance reads as no follow in either direction and all counts zero
 * until a caller fills it in. Because it is Serializable and every field is a primitive, a whole
 * instance can go into a Bundle or Intent extra.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import java.io.Serializable;

/**
 * How one user relates to one owner account: follow state, flags and interaction counts. Keyed
 * by (userId, ownerUserId).
 */
@Keep
public final class EngagedUserModel implements Serializable {
    /**
     * Each count is a long that starts at 0. No setter rejects a negative value or ties one count
     * to another, so any total built from these is only as right as the values stored here.
     */
    private long commentedPostsCount;
    /**
     * The six flags are independent booleans that start false. Nothing here stops isFollower,
     * isNewFollower and isUnfollower from all being true at once, so any such rule lies with the
     * code that sets them.
     */
    private boolean isBestFriend;
    private boolean isBlockMe;
    private boolean isFollower;
    private boolean isNewFollower;
    private boolean isUnfollower;
    private boolean isYouFollowing;
    private long likedPostsCount;
    /**
     * ownerUserId and userId together form the key. Both start at 0, so an instance whose setters
     * were never called carries the key (0, 0).
     */
    private long ownerUserId;
    private long storiesWatchedCount;
    private long taggedPostsCount;
    private long taggedYouPostsCount;
    private long userId;
    /**
     * The you-prefixed counts are separate fields from likedPostsCount and commentedPostsCount,
     * and changing one never changes its counterpart.
     */
    private long youCommentedPostsCount;
    private long youLikedPostsCount;

    public final long getCommentedPostsCount() {
        return this.commentedPostsCount;
    }

    public final long getLikedPostsCount() {
        return this.likedPostsCount;
    }

    public final long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final long getStoriesWatchedCount() {
        return this.storiesWatchedCount;
    }

    public final long getTaggedPostsCount() {
        return this.taggedPostsCount;
    }

    public final long getTaggedYouPostsCount() {
        return this.taggedYouPostsCount;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final long getYouCommentedPostsCount() {
        return this.youCommentedPostsCount;
    }

    public final long getYouLikedPostsCount() {
        return this.youLikedPostsCount;
    }

    public final boolean isBestFriend() {
        return this.isBestFriend;
    }

    public final boolean isBlockMe() {
        return this.isBlockMe;
    }

    public final boolean isFollower() {
        return this.isFollower;
    }

    public final boolean isNewFollower() {
        return this.isNewFollower;
    }

    public final boolean isUnfollower() {
        return this.isUnfollower;
    }

    public final boolean isYouFollowing() {
        return this.isYouFollowing;
    }

    public final void setBestFriend(boolean isBestFriend) {
        this.isBestFriend = isBestFriend;
    }

    public final void setBlockMe(boolean isBlockMe) {
        this.isBlockMe = isBlockMe;
    }

    public final void setCommentedPostsCount(long commentedPostsCount) {
        this.commentedPostsCount = commentedPostsCount;
    }

    public final void setFollower(boolean isFollower) {
        this.isFollower = isFollower;
    }

    public final void setLikedPostsCount(long likedPostsCount) {
        this.likedPostsCount = likedPostsCount;
    }

    public final void setNewFollower(boolean isNewFollower) {
        this.isNewFollower = isNewFollower;
    }

    public final void setOwnerUserId(long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public final void setStoriesWatchedCount(long storiesWatchedCount) {
        this.storiesWatchedCount = storiesWatchedCount;
    }

    public final void setTaggedPostsCount(long taggedPostsCount) {
        this.taggedPostsCount = taggedPostsCount;
    }

    public final void setTaggedYouPostsCount(long taggedYouPostsCount) {
        this.taggedYouPostsCount = taggedYouPostsCount;
    }

    public final void setUnfollower(boolean isUnfollower) {
        this.isUnfollower = isUnfollower;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }

    public final void setYouCommentedPostsCount(long youCommentedPostsCount) {
        this.youCommentedPostsCount = youCommentedPostsCount;
    }

    public final void setYouFollowing(boolean isYouFollowing) {
        this.isYouFollowing = isYouFollowing;
    }

    public final void setYouLikedPostsCount(long youLikedPostsCount) {
        this.youLikedPostsCount = youLikedPostsCount;
    }
}
