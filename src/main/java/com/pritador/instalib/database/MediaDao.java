/*
 * Declares the storage operations for media and for the users who liked or commented on them. It
 * covers inserting and updating media, liker and commenter rows, and reading the likers and
 * commenters of one media. It also covers ranked media lists by likes, comments, views or
 * engagement, deleted likers and commenters, and per-user like and comment counters. Most reads
 * take an owner user id, which scopes the result to one owner's data.
 */
package com.pritador.instalib.database;

import com.pritador.instalib.database.models.MediaCommenterModel;
import com.pritador.instalib.database.models.MediaDeletedUserModel;
import com.pritador.instalib.database.models.MediaLikerModel;
import com.pritador.instalib.database.models.MediaModel;
import com.pritador.instalib.database.models.UserCounterModel;

import java.util.List;

public interface MediaDao {
    /**
     * Insert methods return a long to the caller, while the update methods further down return
     * nothing, so callers get no count of changed rows from an update.
     */
    long insertMedia(MediaModel mediaModel);

    long insertLiker(MediaLikerModel likerModel);

    long insertCommenter(MediaCommenterModel commenterModel);

    /**
     * Returns the user ids of the likers of one media within one owner's data.
     */
    List<Long> getLikerIds(String mediaId, Long ownerUserId);

    /**
     * Returns the comment rows of one media within one owner's data.
     */
    List<MediaCommenterModel> getCommenters(String mediaId, Long ownerUserId);

    /**
     * Looks up one commenter row by the commenting user and the comment id; unlike the media-level
     * reads, it takes no owner id.
     */
    MediaCommenterModel getCommenter(Long userId, Long commentId);

    List<MediaModel> getLeastCommentedMedias(Long ownerUserId);

    List<MediaModel> getLeastLikedMedias(Long ownerUserId);

    List<MediaModel> getMostLikedMedias(Long ownerUserId);

    List<MediaModel> getLeastEngagedMedias(Long ownerUserId);

    List<MediaModel> getTopEngagedMediasWithViews(Long ownerUserId);

    List<MediaModel> getMostViewedMedias(Long ownerUserId);

    List<MediaModel> getLeastViewedMedias(Long ownerUserId);

    List<MediaModel> getMostCommentedMedias(Long ownerUserId);

    /**
     * Keyed by a plain user id, not by an owner user id like the ranked lists around it.
     */
    List<MediaModel> getUserMedias(Long userId);

    List<MediaModel> getTopEngagedMedias(Long ownerUserId);

    void updateMedia(MediaModel mediaModel);

    void updateCommenter(MediaCommenterModel commenterModel);

    void updateLiker(MediaLikerModel mediaLikerModel);

    List<MediaDeletedUserModel> getDeletedLikers(Long ownerUserId);

    List<MediaDeletedUserModel> getDeletedCommenters(Long ownerUserId);

    /**
     * Takes two ids: the user who liked, and the owner whose media are searched.
     */
    List<MediaModel> getMediasLikedBy(Long userId, Long ownerUserId);

    /**
     * Finds one liker row by media id and user id, with no owner id among its arguments.
     */
    MediaLikerModel getLiker(String mediaId, Long userId);

    /**
     * Both counter reads return per-user tallies for one owner, one for comments and one for
     * likes.
     */
    List<UserCounterModel> getCommentCounters(Long ownerUserId);

    List<UserCounterModel> getLikeCounters(Long ownerUserId);
}
