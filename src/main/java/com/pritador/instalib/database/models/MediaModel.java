/*
 * Plain mutable record for one media item, with one getter and setter per field and no logic
 * between them. The count fields and takenAt start at 0, isDelete at false and lastUpdateDate at
 * the construction time in milliseconds; the id, shortcode, URL, type and user fields start null
 * until set. @Keep stops build-time code shrinking from removing the class.
 */
package com.pritador.instalib.database.models;

import androidx.annotation.Keep;

import java.util.Date;

@Keep
public final class MediaModel {
    private String mediaId;
    /**
     * Boxed, so setCommentCount(null) is accepted even though it starts at 0. The same holds for
     * likeCount and viewCount, and unboxing any of these when null throws NullPointerException.
     */
    private Integer commentCount = 0;
    /**
     * Stamped when the object is constructed, not when it is stored, so an instance keeps that
     * time unless setLastUpdateDate overwrites it.
     */
    private long lastUpdateDate = new Date().getTime();
    private Integer likeCount = 0;
    private Long ownerUserId;
    private String shortcode;
    private Long takenAt = 0L;
    private String thumbnailUrl;
    private String type;
    private int uid;
    private Long userId;
    private Integer viewCount = 0;
    /**
     * isDelete (boxed, setDelete) and isDeleted (primitive, setDeleted) are independent fields;
     * setting one never changes the other.
     */
    private Boolean isDelete = false;
    private boolean isSaved;
    private boolean isTaggedYou;

    private boolean isDeleted;

    public final Integer getCommentCount() {
        return this.commentCount;
    }

    public final long getLastUpdateDate() {
        return this.lastUpdateDate;
    }

    public final Integer getLikeCount() {
        return this.likeCount;
    }

    public final String getMediaId() {
        return this.mediaId;
    }

    public final Long getOwnerUserId() {
        return this.ownerUserId;
    }

    public final String getShortcode() {
        return this.shortcode;
    }

    public final Long getTakenAt() {
        return this.takenAt;
    }

    public final String getThumbnailUrl() {
        return this.thumbnailUrl;
    }

    public final String getType() {
        return this.type;
    }

    public final int getUid() {
        return this.uid;
    }

    public final Long getUserId() {
        return this.userId;
    }

    public final Integer getViewCount() {
        return this.viewCount;
    }

    /**
     * Returns the boxed flag, which can be null after setDelete(null), unlike isDeleted().
     */
    public final Boolean isDelete() {
        return this.isDelete;
    }

    public final boolean isDeleted() {
        return this.isDeleted;
    }

    public final boolean isSaved() {
        return this.isSaved;
    }

    public final boolean isTaggedYou() {
        return this.isTaggedYou;
    }

    public final void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public final void setDelete(Boolean isDelete) {
        this.isDelete = isDelete;
    }

    public final void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public final void setLastUpdateDate(long lastUpdateDate) {
        this.lastUpdateDate = lastUpdateDate;
    }

    public final void setLikeCount(Integer likeCount) {
        this.likeCount = likeCount;
    }

    public final void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public final void setOwnerUserId(Long ownerUserId) {
        this.ownerUserId = ownerUserId;
    }

    public final void setSaved(boolean isSaved) {
        this.isSaved = isSaved;
    }

    public final void setShortcode(String shortcode) {
        this.shortcode = shortcode;
    }

    public final void setTaggedYou(boolean isTaggedYou) {
        this.isTaggedYou = isTaggedYou;
    }

    public final void setTakenAt(Long takenAt) {
        this.takenAt = takenAt;
    }

    public final void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUid(int uid) {
        this.uid = uid;
    }

    public final void setUserId(Long userId) {
        this.userId = userId;
    }

    public final void setViewCount(Integer viewCount) {
        this.viewCount = viewCount;
    }
}
