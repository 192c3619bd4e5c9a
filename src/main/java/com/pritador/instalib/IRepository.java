/*
 * Defines what the app may ask of its data layer, grouped by account, engagement rows,
 * friendships, posts, stories, statistics, media, user lists, notifications and background batch
 * refreshes. Several requests come in pairs: a LiveData form and a blocking form of the same call,
 * such as followUser and followUserSync, or getDashboardStats and getDashboardStatsSync. The
 * session calls refreshCookie and refreshCurrentUser choose the account whose rows the
 * owner-scoped reads return. One of them has to have run before those reads give that account's
 * data.
 */
package com.pritador.instalib;

import androidx.lifecycle.LiveData;

import com.pritador.instalib.database.models.AppUserModel;
import com.pritador.instalib.database.models.EngagedUserModel;
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel;
import com.pritador.instalib.database.models.InstaUserMetadataModel;
import com.pritador.instalib.database.models.MediaModel;
import com.pritador.instalib.database.models.NotificationEntityModel;
import com.pritador.instalib.database.models.StoryModel;
import com.pritador.instalib.database.models.StoryViewerWithMetadataModel;
import com.pritador.instalib.database.models.UserDashboardDetailView;
import com.pritador.instalib.database.models.UserStatsModel;
import com.pritador.instalib.database.models.UserStoryViewCountModel;
import com.pritador.instalib.enums.NotificationTypes;
import com.pritador.instalib.models.FeedModel;
import com.pritador.instalib.models.FriendDetailResponseModel;
import com.pritador.instalib.models.FriendshipShowManyItemModel;
import com.pritador.instalib.models.FriendshipShowResponseModel;
import com.pritador.instalib.models.IGTVModel;
import com.pritador.instalib.models.StoryArchiveResponseModel;
import com.pritador.instalib.models.StoryUserListResponseModel;
import com.pritador.instalib.models.UnfollowResponseModel;
import com.pritador.instalib.models.UserResponseModel;
import com.pritador.instalib.models.UserStoryResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything the app reads and writes goes through here. Members returning LiveData may be called
 * on the main thread and deliver their value later; all other members block and must be called
 * from a background thread. Database reads are scoped to the current account (the owner).
 */
public interface IRepository {
    // account and session
    LiveData<UserResponseModel> getCurrentUser();

    /**
     * In Repository this switches the session and owner to the cookie, then reloads the shared
     * stream that getCurrentUser returns.
     */
    void refreshCookie(String cookie);

    /**
     * Fetches the profile of the account the cookie belongs to without changing the session; each
     * call gives a new LiveData.
     */
    LiveData<UserResponseModel> fetchUser(String cookie);

    /**
     * In Repository this switches the session to the stored default account's cookie but does not
     * reload the current-user stream.
     */
    void refreshCurrentUser();

    /**
     * Returns null when no default account is stored.
     */
    AppUserModel getDefaultAppUser();

    List<AppUserModel> getAllUsers();

    /**
     * Returns the value from the DAO's insert.
     */
    long insertAppUser(AppUserModel appUserModel);

    /**
     * Repository runs this update on a background coroutine and returns before it is written; a
     * null model is ignored.
     */
    void updateAppUser(AppUserModel appUserModel);

    void updateUsers(List<AppUserModel> appUserModels);

    void updateAllDefaultToFalse();

    /**
     * Takes the account's row uid, not its user id.
     */
    void deleteByUserId(Long uid);

    // engagement rows
    EngagedUserModel getEngagedUser(Long userId);

    void updateEngagedUser(EngagedUserModel engagedUserModel);

    /**
     * Repository treats this exactly like updateEngagedUser.
     */
    void updatefollowingStateDb(EngagedUserModel engagedUserModel);

    void insertUser(InstaUserMetadataModel userMetadataModel);

    void insertUserEngagement(EngagedUserModel engagedUserModel);

    // friendships and profiles
    LiveData<UnfollowResponseModel> followUser(Long userId);

    /**
     * Blocking form of followUser; returns null when the answer has no body.
     */
    UnfollowResponseModel followUserSync(Long userId);

    LiveData<UnfollowResponseModel> unfollowUser(Long userId);

    UnfollowResponseModel unfollowUserSync(Long userId);

    LiveData<FriendshipShowResponseModel> friendshipShowAsync(Long userId);

    /**
     * All ids go out in one request as a single comma-joined list.
     */
    LiveData<ArrayList<FriendshipShowManyItemModel>> getFriendStatusMany(ArrayList<Long> userIds);

    LiveData<FriendDetailResponseModel> getFriendDetail(Long userId);

    // posts
    LiveData<FeedModel> getUserPosts(Long userId, String cursor);

    /**
     * The answer is passed on without a fixed model type, so observers must check what they
     * receive.
     */
    LiveData<Object> getPostDetail(String shortcode);

    LiveData<IGTVModel> getIgtvDetail(String shortcode);

    // stories
    LiveData<StoryUserListResponseModel> getStoryUserList();

    /**
     * Asks the network for the user's current story tray, unlike the database reads further down.
     */
    LiveData<UserStoryResponseModel> getUserStories(Long userId);

    LiveData<StoryArchiveResponseModel> getArchivedStories();

    /**
     * Repository answers this from the stored archived stories of the owner.
     */
    LiveData<List<StoryModel>> getStoryArchieve(String maxIdOrStoryId);

    LiveData<Object> getStoryArchieveMedias(ArrayList<String> reelIds);

    LiveData<List<StoryViewerWithMetadataModel>> getStoryViewers(String storyId);

    void insertStories(List<StoryModel> storyModels);

    StoryModel getStoryById(String storyId);

    void updateStory(StoryModel storyModel);

    LiveData<List<StoryModel>> getUserActiveStories();

    LiveData<List<StoryModel>> getAllStories();

    LiveData<List<StoryModel>> getMostViewedStories();

    LiveData<List<StoryModel>> getLeastViewedStories();

    LiveData<List<UserStoryViewCountModel>> getFollowerMostViewedCount();

    LiveData<List<UserStoryViewCountModel>> getFollowerLeastViewedCount();

    LiveData<List<UserStoryViewCountModel>> getNotFollowMeMostViewedCount();

    // statistics
    LiveData<UserDashboardDetailView> getDashboardStats();

    /**
     * Blocking form of getDashboardStats; Repository's LiveData form runs this method on the IO
     * dispatcher.
     */
    UserDashboardDetailView getDashboardStatsSync();

    void insertUserStats(UserStatsModel userStatsModel);

    LiveData<List<UserStatsModel>> getUserStats();

    /**
     * Blocking read of the owner's stored statistics rows.
     */
    List<UserStatsModel> getUserStatByDate();

    // media
    List<MediaModel> getUserLikedMyMedias(Long userId);

    /**
     * The userId of getUserLikedMyMedias is the liker, while the media's owner comes from the
     * session.
     */
    LiveData<List<MediaModel>> getMostCommentedMedias();

    LiveData<List<MediaModel>> getMostLikedMedias();

    // user lists
    LiveData<List<EngagedUserWithMetadataModel>> getFollowingsNotFollowYou();

    /**
     * Like the other user lists, the rows come from the last batch refresh, not from a live
     * request.
     */
    LiveData<List<EngagedUserWithMetadataModel>> getFollowersYouNotFollow();

    LiveData<List<EngagedUserWithMetadataModel>> getBlockMeUsers();

    LiveData<List<EngagedUserWithMetadataModel>> getMostLikeUsers();

    LiveData<List<EngagedUserWithMetadataModel>> getLeastLikeUsers();

    LiveData<List<EngagedUserWithMetadataModel>> getMostCommentUsers();

    LiveData<List<EngagedUserWithMetadataModel>> getLeastCommentUsers();

    LiveData<List<EngagedUserWithMetadataModel>> getGainedUsers();

    LiveData<List<EngagedUserWithMetadataModel>> getLostUsers();

    LiveData<List<EngagedUserWithMetadataModel>> getMostLikeNotFollowUsers();

    LiveData<List<EngagedUserWithMetadataModel>> getMostCommenNotFollowUsers();

    /**
     * In Repository this is not limited to the owner, so closed accounts recorded under any stored
     * account show.
     */
    LiveData<List<InstaUserMetadataModel>> getClosedAccounts();

    // notifications
    List<NotificationEntityModel> getNotifications();

    /**
     * Removes the owner's notifications of this one type only.
     */
    void deleteNotification(NotificationTypes type);

    // batch refreshes run by the background workers; an exception means the run failed
    boolean getUserFollowersAndFollowingsBatch(Long userId);

    /**
     * Returns false without paging when userId is null. Otherwise paging stops once at least
     * diffCount followers have been collected, and only followers not yet stored are added.
     */
    boolean getLastFollowerChanges(Long userId, int diffCount);

    /**
     * Full media refresh, up to InstalibSDK.mediaMaxPageCount pages in Repository.
     */
    void getUserMediaDataBatch(Long userId);

    /**
     * Same refresh as getUserMediaDataBatch, limited to the newest page of media.
     */
    void getUserLastMediasDataBatch(Long userId);

    /**
     * Marks stories gone from the tray as archived, stores the current ones and their viewers.
     */
    void getUserStoriesBatch(Long userId);

    /**
     * Fetches viewers for the given stored stories; empty ids are skipped.
     */
    void getUserArchivedStoryViewersBatch(Long userId, List<String> storyIds);
}
