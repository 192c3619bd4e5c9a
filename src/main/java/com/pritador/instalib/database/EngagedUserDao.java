package com.pritador.instalib.database;

import com.pritador.instalib.database.models.EngagedUserBookmarkedModel;
import com.pritador.instalib.database.models.EngagedUserBookmarkedWithMetadataModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;

import java.util.List;

/**
 * The users around each owner account, their profile data and the owner's bookmarks. The lists
 * take the owner's user id and pair each row with its InstaUserMetadataModel.
 */
public interface EngagedUserDao {
    List<EngagedUserWithMetadataModel> getUnfollowers(Long ownerUserId);

    /**
     * Bookmarks come back paired with metadata, like the engaged-user lists.
     */
    List<EngagedUserBookmarkedWithMetadataModel> getBookmarkedEngagedUsers(Long ownerUserId);

    /**
     * Non-followers who commented, most comments first, at most 25.
     */
    List<EngagedUserWithMetadataModel> getTopCommentingNonFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getYouLikedNotFollowing(Long ownerUserId);

    long insert(EngagedUserModel engagedUserModel);

    /**
     * Rows with at least one like or comment, without metadata.
     */
    List<EngagedUserModel> getEngagedUsersWithActivity(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getNewFollowers(Long ownerUserId);

    /**
     * Takes only a user id, because profile data is not kept per owner.
     */
    InstaUserMetadataModel getUserMetadata(Long userId);

    /**
     * The five users with the most likes plus comments.
     */
    List<EngagedUserWithMetadataModel> getTopEngagedUsers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getLeastEngagedFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getLeastLikingFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTopLikingNonFollowers(Long ownerUserId);

    /**
     * Removes the owner's bookmark of the user.
     */
    void deleteByUserIds(Long userId, Long ownerUserId);

    List<EngagedUserWithMetadataModel> getBlockingUsers(Long ownerUserId);

    /**
     * Followers with no like and no comment.
     */
    List<EngagedUserWithMetadataModel> getGhostFollowers(Long ownerUserId);

    /**
     * Followers the owner does not follow back.
     */
    List<EngagedUserWithMetadataModel> getFollowersYouDontFollow(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getFollowing(Long ownerUserId);

    /**
     * Every stored profile marked deleted or disabled, whatever the owner.
     */
    List<InstaUserMetadataModel> getClosedAccounts();

    /**
     * Users the owner follows who do not follow back.
     */
    List<EngagedUserWithMetadataModel> getFollowersNotFollowedBack(Long ownerUserId);

    /**
     * These rows are shared, so what one owner stores here is seen by every owner.
     */
    void insertUserMetadata(List<InstaUserMetadataModel> instaUserMetadata);

    long insertBookmarkedUser(EngagedUserBookmarkedModel engagedUserBookmarkedModel);

    /**
     * No owner id is taken, so the new name applies wherever this user id is stored.
     */
    void updateUserName(Long userId, String userName);

    List<EngagedUserWithMetadataModel> getTopLikedFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTopEngagedFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTopEngagedNonFollowers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTopCommentedFollowers(Long ownerUserId);

    /**
     * The two ids together are the key of EngagedUserModel, so at most one row matches.
     */
    EngagedUserWithMetadataModel findByUserIdAndOwnerUserId(Long userId, Long ownerUserId);

    List<EngagedUserWithMetadataModel> getYouLikedUsers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getTaggedYouUsers(Long ownerUserId);

    List<EngagedUserWithMetadataModel> getMutualFollowers(Long ownerUserId);

    /**
     * userId here is the owner's user id, as in the other lists.
     */
    List<EngagedUserWithMetadataModel> getBestFriends(Long userId);

    /**
     * Followers who commented, fewest comments first, at most 25.
     */
    List<EngagedUserWithMetadataModel> getLeastCommentingFollowers(Long userId);

    /**
     * userId here is the owner's user id, as in the other lists.
     */
    List<EngagedUserWithMetadataModel> getFollowers(Long userId);

    void updateEngagedUser(EngagedUserModel engagedUserModel);

    void updateInstaUserMetadata(InstaUserMetadataModel metadataModel);

    /**
     * currentUserId is the owner. This returns the bare row, without metadata.
     */
    EngagedUserModel getEngagedUser(Long userId, Long currentUserId);

    /**
     * Only ids, with no rows or metadata loaded.
     */
    List<Long> getFollowingUserIds(Long currentUserId);

    long insertInstaUserMetadata(InstaUserMetadataModel metadataModel);

    /**
     * Only ids, with no rows or metadata loaded.
     */
    List<Long> getFollowerUserIds(Long currentUserId);
}
