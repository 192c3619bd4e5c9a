/*
 * Mutable, Serializable record of a story's ids, URLs, type, expiry, video duration, view count
 * and two flags, each with a plain getter and setter. storyId starts empty, type at 0 and
 * videoDuration at 0.0. The URLs and userId start null, and the primitive fields start at false or
 * 0.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public final class StoryModel implements Serializable {
    private boolean isArchived;
    private long expireAt;
    /**
     * This flag is independent of isArchived; neither setter touches the other flag.
     */
    private boolean isRefreshViewsAfterArchive;
    private String sourceUrl;
    private String storyId = "";
    private String thumbnailUrl;
    /**
     * The meaning of each type code is not defined here. setType(null) is accepted, and unboxing
     * the null would throw NullPointerException.
     */
    private Integer type = 0;
    private Long userId;
    private Double videoDuration = 0.0D;
    private int viewCount;

    public final long getExpireAt() {
        return this.expireAt;
    }

    public final String getSourceUrl() {
        return this.sourceUrl;
    }

    public final String getStoryId() {
        return this.storyId;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final Integer getType() {
        return this.type;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final Double getVideoDuration() {
        return this.videoDuration;
    }

    public final int getViewCount() {
        return this.viewCount;
    }

    public final boolean isArchived() {
        return this.isArchived;
    }

    public final boolean isRefreshViewsAfterArchive() {
        return this.isRefreshViewsAfterArchive;
    }

    public final void setArchived(boolean isArchived) {
        this.isArchived = isArchived;
    }

    public final void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public final void setRefreshViewsAfterArchive(boolean isRefreshViewsAfterArchive) {
        this.isRefreshViewsAfterArchive = isRefreshViewsAfterArchive;
    }

    public final void setSourceUrl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    public final void setStoryId(String storyId) {
        this.storyId = storyId;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setType(Integer type) {
        this.type = type;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    public final void setVideoDuration(Double videoDuration) {
        this.videoDuration = videoDuration;
    }

    public final void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }
}
