/*
 * Mutable snapshot of a user's counters, keyed by userId and dateId and stamped with logDate. The
 * counters cover follower and following totals; gained, lost and blocking-me follower counts; and
 * post, photo, video, like and comment totals. The class has only getters and setters, so nothing
 * here computes the gained or lost values or keeps the totals consistent with each other.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public final class UserStatsModel {
    private long blockingMeFollowers;
    /**
     * This is a primitive that reads 0 until setDateId is called. Nothing in this class derives it
     * from logDate, so the two can disagree.
     */
    private long dateId;
    /**
     * The totals are boxed Longs starting at 0L, whereas gainedFollowers, lostFollowers and
     * blockingMeFollowers are primitives. Only the boxed fields can become null through their
     * setters.
     */
    private Long followers = 0L;
    private Long followings = 0L;
    private long gainedFollowers;
    /**
     * Set to the construction time. getLogDate and setLogDate share the Date object by reference
     * rather than copying it.
     */
    private Date logDate = new Date();
    private long lostFollowers;
    private Long totalComments = 0L;
    private Long totalLikes = 0L;
    private Long totalPhotos = 0L;
    /**
     * Stored separately from totalPhotos and totalVideos; no code here checks that it equals their
     * sum.
     */
    private Long totalPosts = 0L;
    private Long totalVideos = 0L;
    private long userId;

    public final long getBlockingMeFollowers() {
        return this.blockingMeFollowers;
    }

    public final long getDateId() {
        return this.dateId;
    }

    public final Long getFollowers() {
        return this.followers;
    }

    public final Long getFollowings() {
        return this.followings;
    }

    public final long getGainedFollowers() {
        return this.gainedFollowers;
    }

    public final Date getLogDate() {
        return this.logDate;
    }

    public final long getLostFollowers() {
        return this.lostFollowers;
    }

    public final Long getTotalComments() {
        return this.totalComments;
    }

    public final Long getTotalLikes() {
        return this.totalLikes;
    }

    public final Long getTotalPhotos() {
        return this.totalPhotos;
    }

    public final Long getTotalPosts() {
        return this.totalPosts;
    }

    public final Long getTotalVideos() {
        return this.totalVideos;
    }

    public final long getUserId() {
        return this.userId;
    }

    public final void setBlockingMeFollowers(long blockingMeFollowers) {
        this.blockingMeFollowers = blockingMeFollowers;
    }

    public final void setDateId(long dateId) {
        this.dateId = dateId;
    }

    public final void setFollowers(Long followers) {
        this.followers = followers;
    }

    public final void setFollowings(Long followings) {
        this.followings = followings;
    }

    public final void setGainedFollowers(long gainedFollowers) {
        this.gainedFollowers = gainedFollowers;
    }

    public final void setLogDate(Date logDate) {
        this.logDate = logDate;
    }

    public final void setLostFollowers(long lostFollowers) {
        this.lostFollowers = lostFollowers;
    }

    public final void setTotalComments(Long totalComments) {
        this.totalComments = totalComments;
    }

    public final void setTotalLikes(Long totalLikes) {
        this.totalLikes = totalLikes;
    }

    public final void setTotalPhotos(Long totalPhotos) {
        this.totalPhotos = totalPhotos;
    }

    public final void setTotalPosts(Long totalPosts) {
        this.totalPosts = totalPosts;
    }

    public final void setTotalVideos(Long totalVideos) {
        this.totalVideos = totalVideos;
    }

    public final void setUserId(long userId) {
        this.userId = userId;
    }
}
