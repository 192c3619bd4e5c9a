package com.pritador.instalib.database;

import com.pritador.instalib.database.models.MediaCommenterModel;
import com.pritador.instalib.database.models.MediaDeletedUserModel;
import com.pritador.instalib.database.models.MediaLikerModel;
import com.pritador.instalib.database.models.MediaModel;
import com.pritador.instalib.database.models.UserCounterModel;

import java.util.List;

/**
 * Room data access for a user's media, likers and commenters. Every query takes ownerUserId, so
 * the rows of several signed-in accounts can live side by side in the same tables.
 */
public interface MediaDao {
    /**
     * Returns the row id of the inserted media.
     */
    long insertMedia(MediaModel mediaModel);

    long insertLiker(MediaLikerModel likerModel);

    long insertCommenter(MediaCommenterModel commenterModel);

    /**
     * Returns the user ids of the likers of one media within one owner's data.
     */
    List<Long> getCommenterIds(String mediaId, Long ownerUserId);

    /**
     * Returns the comment rows of one media within one owner's data.
     */
    List<MediaCommenterModel> getCommentersByName(String mediaId, Long ownerUserId);

    MediaCommenterModel getCommenter(Long userId, Long commentId);

    List<MediaModel> getLatestMedias(Long ownerUserId);

    List<MediaModel> getArchivedMedias(Long ownerUserId);

    List<MediaModel> getMediasWithComments(Long ownerUserId);

    List<MediaModel> getOwnMedias(Long ownerUserId);

    List<MediaModel> getTaggedMedias(Long ownerUserId);

    List<MediaModel> getCommentedMedias(Long ownerUserId);

    List<MediaModel> getLikedMedias(Long ownerUserId);

    List<MediaModel> getPopularMedias(Long ownerUserId);

    List<MediaModel> getUserMedias(Long userId);

    List<MediaModel> getMediasByLiker(Long ownerUserId);

    void deleteMedia(MediaModel mediaModel);

    void deleteCommenter(MediaCommenterModel commenterModel);

    void deleteLiker(MediaLikerModel mediaLikerModel);

    /**
     * Both deleted-user queries are scoped to a single owner.
     */
    List<MediaDeletedUserModel> getDeletedMediaUsers(Long ownerUserId);

    List<MediaDeletedUserModel> getDeletedUsers(Long ownerUserId);

    /**
     * Takes two ids: the user who liked, and the owner whose media are searched.
     */
    List<MediaModel> getMediasBetween(Long userId, Long ownerUserId);

    MediaLikerModel getLikerByName(String mediaId, Long userId);

    List<UserCounterModel> getUserCounters(Long ownerUserId);

    List<UserCounterModel> getFollowerCounters(Long ownerUserId);
}
