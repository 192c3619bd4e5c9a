/*
 * Holds one session at a time: the cookie, an InstaClient built from it, and the owner id parsed
 * from its ds_user_id, all replaced together by useCookie. Network requests either enqueue a
 * Retrofit call whose callback fills a fresh MutableLiveData, or run it blocking through execute.
 * The batch methods page through followers, media, likers, comments, stories and viewers and merge
 * them into stored rows by id. They record what changed as engagement flags, counters and
 * notifications. useCookie, reached through initSdk, refreshCookie or refreshCurrentUser, must run
 * before the owner-scoped reads, because ownerUserId is null until then.
 */
package com.pritador.instalib.callbacks

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstaClient
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.InstaLibDatabase
import com.pritador.instalib.database.models.AppUserModel
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.MediaCommenterModel
import com.pritador.instalib.database.models.MediaLikerModel
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.database.models.NotificationEntityModel
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.database.models.StoryViewerModel
import com.pritador.instalib.database.models.UserDashboardDetailView
import com.pritador.instalib.database.models.UserStatsModel
import com.pritador.instalib.enums.NotificationTypes
import com.pritador.instalib.models.Comment
import com.pritador.instalib.models.FeedModel
import com.pritador.instalib.models.FriendDetailResponseModel
import com.pritador.instalib.models.FriendshipShowManyItemModel
import com.pritador.instalib.models.FriendshipShowResponseModel
import com.pritador.instalib.models.IGTVModel
import com.pritador.instalib.models.StoryArchiveResponseModel
import com.pritador.instalib.models.StoryUserListResponseModel
import com.pritador.instalib.models.StoryViewerUserModel
import com.pritador.instalib.models.UnfollowResponseModel
import com.pritador.instalib.models.User
import com.pritador.instalib.models.UserFollowersResponseModel
import com.pritador.instalib.models.UserResponseModel
import com.pritador.instalib.models.UserStoryResponseModel
import com.pritador.instalib.models.queryhashmodels.MediaNodeModel
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * The library's single source of data: the session's API client and the database. The owner of
 * every database row read here is the signed-in account, the ds_user_id of the session cookie.
 */
class Repository(private val application: Application, private val db: InstaLibDatabase) : IRepository {

    /**
     * Empty until useCookie runs, so the client built below starts with no session.
     */
    private var cookie = ""
    private var client = InstaClient(cookie)
    /**
     * Null until a cookie with a numeric ds_user_id is used; owner-scoped queries receive that
     * null.
     */
    private var ownerUserId: Long? = null
    /**
     * Random for each Repository instance and reused in every _uuid field, rank token and
     * many-friendships request made by this instance.
     */
    private val uuid = UUID.randomUUID().toString()
    /**
     * One stream shared by all getCurrentUser callers; refreshCookie refills it for each new
     * session.
     */
    private val currentUser = MutableLiveData<UserResponseModel>()
    private val gson = Gson()

    /**
     * Restores the session of the default account, if one is stored, and loads its profile.
     */
    fun initSdk() {
        // Reads the default account synchronously, then goes through refreshCookie, so the session
        // switch happens before the profile request is queued.
        db.appUserDao().defaultAppUser?.cookie?.let { refreshCookie(it) }
    }

    private fun useCookie(cookie: String) {
        // Stored first because cookieValue reads this field when the owner id is parsed below.
        this.cookie = cookie
        client = InstaClient(cookie)
        ownerUserId = cookieValue("ds_user_id")?.toLongOrNull()
    }

    /**
     * Splits on semicolons, trims each part and takes what follows the first equals sign of the
     * part named exactly so. For "sessionid=a; ds_user_id=42" and the name ds_user_id, this gives
     * "42"; a missing name gives null.
     */
    private fun cookieValue(name: String) =
        cookie.split(";").map { it.trim() }.firstOrNull { it.startsWith("$name=") }?.substringAfter("=")

    /** Loads a database result in the background into a new LiveData. */
    private fun <T> load(query: () -> T): LiveData<T> = MutableLiveData<T>().also { live ->
        GlobalScope.launch(Dispatchers.IO) { live.postValue(query()) }
    }

    /**
     * Blocking; Retrofit gives a null body for an error status, and that becomes an IOException
     * naming the URL, which aborts the whole batch that called it.
     */
    private fun <T> Call<T>.fetch(): T = execute().body() ?: throw IOException("No answer from ${request().url}")

    /**
     * Gson leaves out map entries whose value is null, so variables("id" to "42", "first" to 12,
     * "after" to null) gives {"id":"42","first":12}. signedBody relies on this for a missing _uid
     * or csrftoken.
     */
    private fun variables(vararg values: Pair<String, Any?>) = gson.toJson(mapOf(*values))

    /** The form body of the private API's write calls; it is sent unsigned. */
    private fun signedBody(vararg values: Pair<String, Any?>) = "SIGNATURE." +
            variables(*values, "_uuid" to uuid, "_uid" to ownerUserId?.toString(), "_csrftoken" to cookieValue("csrftoken"))

    /**
     * For owner 42 this gives "42_" followed by this instance's uuid.
     */
    private fun rankToken(owner: Long) = "${owner}_$uuid"

    // account and session

    override fun getCurrentUser(): LiveData<UserResponseModel> = currentUser

    /**
     * The session is switched before the request is queued, so the profile call goes out with the
     * new cookie and client.
     */
    override fun refreshCookie(cookie: String) {
        useCookie(cookie)
        client.api.currentUser.enqueue(UserDetailCallback(currentUser))
    }

    /** The profile of the account the cookie signs in, fetched once into a new LiveData. */
    override fun fetchUser(cookie: String): LiveData<UserResponseModel> = MutableLiveData<UserResponseModel>().also {
        // Uses its own client, so checking a new account's cookie leaves the active session and
        // owner untouched.
        InstaClient(cookie).api.currentUser.enqueue(UserDetailCallback(it))
    }

    override fun refreshCurrentUser() {
        // Nothing happens when no default account or cookie is stored; the current-user stream is
        // not reloaded here.
        db.appUserDao().defaultAppUser?.cookie?.let { useCookie(it) }
    }

    override fun getDefaultAppUser(): AppUserModel? = db.appUserDao().defaultAppUser

    override fun getAllUsers(): List<AppUserModel> = db.appUserDao().allUsers

    override fun insertAppUser(appUserModel: AppUserModel) = db.appUserDao().insert(appUserModel)

    override fun updateAppUser(appUserModel: AppUserModel?) {
        // Returns before the row is written, because the update runs on a background coroutine.
        appUserModel?.let { GlobalScope.launch(Dispatchers.IO) { db.appUserDao().update(it) } }
    }

    override fun updateUsers(appUserModels: List<AppUserModel>) = db.appUserDao().update(appUserModels)

    override fun updateAllDefaultToFalse() = db.appUserDao().updateAllDefaultToFalse()

    /**
     * A null uid is passed on as 0.
     */
    override fun deleteByUserId(uid: Long?) = db.appUserDao().deleteByUid(uid ?: 0)

    // engagement rows

    override fun getEngagedUser(userId: Long?): EngagedUserModel? = db.engagedUserDao().getEngagedUser(userId, ownerUserId)

    override fun updateEngagedUser(engagedUserModel: EngagedUserModel) = db.engagedUserDao().updateEngagedUser(engagedUserModel)

    /**
     * The following state is written through the same row update as any other engagement change.
     */
    override fun updatefollowingStateDb(engagedUserModel: EngagedUserModel) = updateEngagedUser(engagedUserModel)

    override fun insertUser(userMetadataModel: InstaUserMetadataModel) {
        db.engagedUserDao().insertInstaUserMetadata(userMetadataModel)
    }

    override fun insertUserEngagement(engagedUserModel: EngagedUserModel) {
        db.engagedUserDao().insert(engagedUserModel)
    }

    // friendships and profiles

    override fun followUser(userId: Long?): LiveData<UnfollowResponseModel> = MutableLiveData<UnfollowResponseModel>().also {
        // The body carries the target id as a string, plus the session fields signedBody adds.
        client.api.followUser(userId, signedBody("user_id" to userId.toString()), 4).enqueue(UnfollowCallback(it))
    }

    /**
     * Blocking form; returns null when the answer has no body instead of throwing as fetch does.
     */
    override fun followUserSync(userId: Long?): UnfollowResponseModel? =
        client.api.followUser(userId, signedBody("user_id" to userId.toString()), 4).execute().body()

    override fun unfollowUser(userId: Long?): LiveData<UnfollowResponseModel> = MutableLiveData<UnfollowResponseModel>().also {
        client.api.unfollowUser(userId, signedBody("user_id" to userId.toString()), 4).enqueue(UnfollowCallback(it))
    }

    override fun unfollowUserSync(userId: Long?): UnfollowResponseModel? =
        client.api.unfollowUser(userId, signedBody("user_id" to userId.toString()), 4).execute().body()

    override fun friendshipShowAsync(userId: Long?): LiveData<FriendshipShowResponseModel> =
        MutableLiveData<FriendshipShowResponseModel>().also { client.api.getFriendshipShow(userId).enqueue(FriendshipCallback(it)) }

    override fun getFriendStatusMany(userIds: ArrayList<Long>): LiveData<ArrayList<FriendshipShowManyItemModel>> =
        MutableLiveData<ArrayList<FriendshipShowManyItemModel>>().also {
            // The ids are joined with commas, so [1, 2, 3] becomes "1,2,3"; the callback gets the
            // same ids as Numbers to match the answers.
            client.api.showManyFriendships(cookieValue("csrftoken"), userIds.joinToString(","), uuid)
                .enqueue(FriendshipStatusCallback(ArrayList<Number>(userIds), it))
        }

    override fun getFriendDetail(userId: Long?): LiveData<FriendDetailResponseModel> =
        MutableLiveData<FriendDetailResponseModel>().also { client.api.getFriendDetail(userId).enqueue(FriendDetailCallback(it)) }

    // posts

    @Suppress("UNCHECKED_CAST")
    override fun getUserPosts(userId: Long?, cursor: String?): LiveData<FeedModel> = MutableLiveData<Any>().also {
        // Twelve posts per page; a null cursor asks for the first page, because Gson drops the
        // null "after" entry.
        client.api.getUserPostsGraphQl(variables("id" to userId?.toString(), "first" to 12, "after" to cursor)).enqueue(UserFeedCallback(it))
    } as LiveData<FeedModel>

    override fun getPostDetail(shortcode: String?): LiveData<Any> = MutableLiveData<Any>().also {
        // The post is looked up by shortcode through a GraphQL query whose variables are built by
        // variables.
        client.api.getPostDetailGraphQl(variables("shortcode" to shortcode)).enqueue(PostDetailCallback(it))
    }

    override fun getIgtvDetail(shortcode: String?): LiveData<IGTVModel> =
        MutableLiveData<IGTVModel>().also { client.api.getTvMedia(shortcode).enqueue(IgtvDetailCallback(it)) }

    // stories

    override fun getStoryUserList(): LiveData<StoryUserListResponseModel> =
        MutableLiveData<StoryUserListResponseModel>().also { client.api.storyUserList.enqueue(StoryUserListCallback(it)) }

    override fun getUserStories(userId: Long?): LiveData<UserStoryResponseModel> =
        MutableLiveData<UserStoryResponseModel>().also { client.api.getUserStories(userId).enqueue(UserStoryCallback(it)) }

    override fun getArchivedStories(): LiveData<StoryArchiveResponseModel> =
        MutableLiveData<StoryArchiveResponseModel>().also { client.api.getStoryArchieve(null).enqueue(StoryArchiveCallback(it)) }

    /**
     * Served from the database, not the network.
     */
    override fun getStoryArchieve(maxIdOrStoryId: String?) = load { db.storyDao().getArchivedStories(ownerUserId) }

    override fun getStoryArchieveMedias(reelIds: ArrayList<String>): LiveData<Any> = MutableLiveData<Any>().also {
        // reelIds goes into the body as a JSON array, and RawResponseCallback fills the LiveData
        // with the answer as received.
        client.api.getStoryArchieveMedia(signedBody("user_ids" to reelIds), 4).enqueue(RawResponseCallback(it))
    }

    /**
     * Reads stored viewers of one story, the same rows storeStoryViewers compares against.
     */
    override fun getStoryViewers(storyId: String?) = load { db.storyDao().getStoryViewers(storyId) }

    override fun insertStories(storyModels: List<StoryModel>) = db.storyDao().insertStories(storyModels)

    override fun getStoryById(storyId: String?): StoryModel? = db.storyDao().getStoryById(storyId)

    override fun updateStory(storyModel: StoryModel) = db.storyDao().updateStory(storyModel)

    override fun getUserActiveStories() = load { db.storyDao().getActiveStories(ownerUserId) }

    override fun getAllStories() = load { db.storyDao().getAllStories(ownerUserId) }

    override fun getMostViewedStories() = load { db.storyDao().getMostViewedStories(ownerUserId) }

    override fun getLeastViewedStories() = load { db.storyDao().getLeastViewedStories(ownerUserId) }

    override fun getFollowerMostViewedCount() = load { db.storyDao().getFollowerMostViewedCounts(ownerUserId) }

    override fun getFollowerLeastViewedCount() = load { db.storyDao().getFollowerLeastViewedCounts(ownerUserId) }

    override fun getNotFollowMeMostViewedCount() = load { db.storyDao().getNonFollowerMostViewedCounts(ownerUserId) }

    // statistics

    override fun getDashboardStats() = load { getDashboardStatsSync() }

    /**
     * Blocking; getDashboardStats wraps this in load.
     */
    override fun getDashboardStatsSync(): UserDashboardDetailView = db.userStatsDao().getDashboardStats(ownerUserId, "GraphVideo")

    override fun insertUserStats(userStatsModel: UserStatsModel) {
        db.userStatsDao().insertUserStats(userStatsModel)
    }

    override fun getUserStats() = load { db.userStatsDao().getUserStatsAscending(ownerUserId) }

    /**
     * Blocking read of the owner's stored statistics; getUserStats gives the ascending list as
     * LiveData.
     */
    override fun getUserStatByDate(): List<UserStatsModel> = db.userStatsDao().getUserStats(ownerUserId)

    // media

    override fun getUserLikedMyMedias(userId: Long?): List<MediaModel> = db.mediaDao().getMediasLikedBy(userId, ownerUserId)

    /**
     * Ranked from the stored media rows that refreshMedias fills.
     */
    override fun getMostCommentedMedias() = load { db.mediaDao().getMostCommentedMedias(ownerUserId) }

    override fun getMostLikedMedias() = load { db.mediaDao().getMostLikedMedias(ownerUserId) }

    // user lists

    override fun getFollowingsNotFollowYou() = load { db.engagedUserDao().getFollowersNotFollowedBack(ownerUserId) }

    override fun getFollowersYouNotFollow() = load { db.engagedUserDao().getFollowersYouDontFollow(ownerUserId) }

    override fun getBlockMeUsers() = load { db.engagedUserDao().getBlockingUsers(ownerUserId) }

    override fun getMostLikeUsers() = load { db.engagedUserDao().getTopLikedFollowers(ownerUserId) }

    override fun getLeastLikeUsers() = load { db.engagedUserDao().getLeastLikingFollowers(ownerUserId) }

    override fun getMostCommentUsers() = load { db.engagedUserDao().getTopCommentedFollowers(ownerUserId) }

    override fun getLeastCommentUsers() = load { db.engagedUserDao().getLeastCommentingFollowers(ownerUserId) }

    override fun getGainedUsers() = load { db.engagedUserDao().getNewFollowers(ownerUserId) }

    override fun getLostUsers() = load { db.engagedUserDao().getUnfollowers(ownerUserId) }

    override fun getMostLikeNotFollowUsers() = load { db.engagedUserDao().getTopLikingNonFollowers(ownerUserId) }

    override fun getMostCommenNotFollowUsers() = load { db.engagedUserDao().getTopCommentingNonFollowers(ownerUserId) }

    /**
     * Not scoped to the owner.
     */
    override fun getClosedAccounts() = load { db.engagedUserDao().getClosedAccounts() }

    // notifications

    override fun getNotifications(): List<NotificationEntityModel> = db.notificationDao().getNotificationsByOwner(ownerUserId)

    /**
     * Scoped to the current owner, so switching the session changes which notifications are
     * removed.
     */
    override fun deleteNotification(type: NotificationTypes) = db.notificationDao().deleteNotificationsByType(ownerUserId, type)

    // batch refreshes

    private fun engagedRow(userId: Long, owner: Long) = db.engagedUserDao().getEngagedUser(userId, owner)
        ?: EngagedUserModel().apply { setUserId(userId); setOwnerUserId(owner) }

    /**
     * Builds a metadata row from the user fields the API returns; each batch writes these before
     * the rows that refer to the users.
     */
    private fun metadata(userId: Long?, userName: String?, fullName: String?, picture: String?, isPrivate: Boolean?, isVerified: Boolean?) =
        InstaUserMetadataModel().apply {
            setUserId(userId)
            setUserName(userName)
            setFullName(fullName)
            setProfilePictureUrl(picture)
            setPrivate(isPrivate)
            setVerified(isVerified)
        }

    /**
     * Used for follower and following lists alike, so both kinds of user get metadata.
     */
    private fun storeUsers(users: List<User>) = db.engagedUserDao().insertUserMetadata(
        users.map { metadata(it.pk, it.username, it.full_name, it.profile_pic_url, it.is_private, it.is_verified) })

    /**
     * Pages until there is no next_max_id, or until at least enough users are gathered. With
     * enough = 50 and pages of 40, it fetches two pages and returns 80, so the result can pass
     * enough by up to one page.
     */
    private fun pageUsers(enough: Int = Int.MAX_VALUE, page: (String?) -> Call<UserFollowersResponseModel>): List<User> {
        val users = ArrayList<User>()
        var maxId: String? = null
        do {
            val response = page(maxId).fetch()
            users += response.users.orEmpty()
            maxId = response.next_max_id
        } while (maxId != null && users.size < enough)
        return users
    }

    /**
     * Sorts out a follower who is gone from the list: a profile hidden from the session but not
     * from a visitor without one blocks us, a profile hidden from both is closed, otherwise the
     * follower unfollowed. Returns the notification to raise.
     */
    private fun lostFollower(row: EngagedUserModel, metadata: InstaUserMetadataModel?): NotificationTypes? {
        // A follower without stored metadata or username cannot be checked and is counted as an
        // unfollower.
        val userName = metadata?.userName
        if (metadata != null && userName != null) {
            // The anonymous client checks first. A profile it cannot see is marked deleted or
            // disabled and returns no notification, and the row's unfollower and block flags are
            // left as they were.
            if (client.anonymousApi.getAnonymousUserInfo(userName).execute().body()?.graphql?.user == null) {
                metadata.setAccountDeletedOrDisabled(true)
                db.engagedUserDao().updateInstaUserMetadata(metadata)
                return null
            }
            // The same lookup with the session; a missing profile or has_blocked_viewer set means
            // the owner is blocked.
            val seenBySession = client.api.getAnonymousUserInfo(userName).execute().body()?.graphql?.user
            if (seenBySession == null || seenBySession.has_blocked_viewer) {
                row.setBlockMe(true)
                return NotificationTypes.BLOKCED_FOLLOWERS
            }
        }
        row.setUnfollower(true)
        return NotificationTypes.LOST_FOLLOWERS
    }

    override fun getUserFollowersAndFollowingsBatch(userId: Long?): Boolean {
        // A null id returns false before any network call.
        val owner = userId ?: return false
        val followers = pageUsers { client.api.getUserFollowers(owner, rankToken(owner), it) }
        val followings = pageUsers { client.api.getUserFollowing(owner, rankToken(owner), it) }
        // Metadata for every listed user is stored before the engagement rows are written.
        storeUsers(followers + followings)
        val dao = db.engagedUserDao()
        val followerIds = followers.mapNotNull { it.pk }.toSet()
        val followingIds = followings.mapNotNull { it.pk }.toSet()
        // New followers are told apart only once the account's first refresh has been stored.
        val appUser = db.appUserDao().allUsers.firstOrNull { it.userId == owner }
        val changes = HashSet<NotificationTypes>()
        // Stored follower and following ids join the fresh lists, so someone who left both lists
        // still has their row revisited. For example, a stored follower 7 missing from the new
        // list takes the lost-follower branch.
        for (id in followerIds + followingIds + dao.getFollowerUserIds(owner) + dao.getFollowingUserIds(owner)) {
            val row = engagedRow(id, owner)
            val isFollower = id in followerIds
            // A returning follower who had been counted lost is flagged new again and loses the
            // unfollower and block flags.
            if (isFollower && !row.isFollower && appUser?.isDataInit == true) {
                row.setNewFollower(true)
                row.setUnfollower(false)
                row.setBlockMe(false)
                changes += NotificationTypes.NEW_FOLLOWERS
            } else if (!isFollower && row.isFollower) {
                row.setNewFollower(false)
                lostFollower(row, dao.getUserMetadata(id))?.let { changes += it }
            }
            // Written after the branches, which need the row's old follower state to detect the
            // change.
            row.setFollower(isFollower)
            row.setYouFollowing(id in followingIds)
            dao.insert(row)
        }
        // changes is a set, so each kind of change raises one notification per run however many
        // users it covers.
        changes.forEach { db.notificationDao().insertNotification(NotificationEntityModel(owner, it)) }
        // Set after the loop, so the first stored run of an account raises no new-follower flags.
        if (appUser != null && !appUser.isDataInit) {
            appUser.setDataInit(true)
            db.appUserDao().update(appUser)
        }
        return true
    }

    override fun getLastFollowerChanges(userId: Long?, diffCount: Int): Boolean {
        val owner = userId ?: return false
        // Known followers are compared by id, so a follower already stored is never added twice.
        val known = db.engagedUserDao().getFollowerUserIds(owner).toSet()
        // Paging stops once diffCount followers are gathered, then those already known or without
        // an id are dropped.
        val added = pageUsers(diffCount) { client.api.getUserFollowers(owner, rankToken(owner), it) }
            .filter { it.pk != null && it.pk !in known }
        storeUsers(added)
        for (user in added) {
            // pk is non-null here because the filter above removed users without one.
            val row = engagedRow(user.pk!!, owner)
            row.setFollower(true)
            row.setNewFollower(true)
            row.setUnfollower(false)
            db.engagedUserDao().insert(row)
        }
        // One notification for the whole run, and none when nobody new was found.
        if (added.isNotEmpty()) db.notificationDao().insertNotification(NotificationEntityModel(owner, NotificationTypes.NEW_FOLLOWERS))
        return true
    }

    /**
     * Full refresh limited to the SDK's maximum page count.
     */
    override fun getUserMediaDataBatch(userId: Long?) = refreshMedias(userId, InstalibSDK.mediaMaxPageCount)

    /**
     * With pageCount 1 only the newest page of media is refreshed, but the counters below still
     * cover all stored media.
     */
    override fun getUserLastMediasDataBatch(userId: Long?) = refreshMedias(userId, 1)

    private fun refreshMedias(userId: Long?, pageCount: Int) {
        val owner = userId ?: return
        // Keyed by media id so storeMedia updates an existing row instead of inserting a second
        // one.
        val stored = db.mediaDao().getUserMedias(owner).associateBy { it.mediaId }
        var cursor: String? = null
        var pages = 0
        // Fifty media per request. pages counts fetched pages: with pageCount 1 the check ++pages
        // < 1 fails after the first page, and with pageCount 3 it stops after three. A missing or
        // false has_next_page also ends the loop.
        do {
            val medias = client.api.getMediaListGraphQl(variables("id" to owner.toString(), "first" to 50, "after" to cursor))
                .fetch().data?.user?.edge_owner_to_timeline_media
            medias?.edges?.mapNotNull { it.node }?.forEach { storeMedia(owner, it, stored[it.id]) }
            cursor = medias?.page_info?.end_cursor
        } while (medias?.page_info?.has_next_page == true && ++pages < pageCount)
        // Each user's likes and comments over all stored media
        val likes = db.mediaDao().getLikeCounters(owner).associate { it.userId to it.count }
        val comments = db.mediaDao().getCommentCounters(owner).associate { it.userId to it.count }
        // Users with earlier activity are included, so someone whose likes or comments are now
        // gone gets their counts reset to 0.
        for (id in likes.keys + comments.keys + db.engagedUserDao().getEngagedUsersWithActivity(owner).map { it.userId }) {
            val row = engagedRow(id, owner)
            row.setLikedPostsCount(likes[id] ?: 0)
            row.setCommentedPostsCount(comments[id] ?: 0)
            db.engagedUserDao().insert(row)
        }
    }

    private fun storeMedia(owner: Long, node: MediaNodeModel, stored: MediaModel?) {
        // Reuses the stored row when there is one, so fields this method does not set keep their
        // values.
        val media = stored ?: MediaModel()
        media.setMediaId(node.id)
        media.setUserId(owner)
        media.setOwnerUserId(owner)
        media.setShortcode(node.shortcode)
        media.setType(node.__typename)
        // Falls back to the display image when there is no thumbnail; missing counts and
        // timestamps become 0.
        media.setThumbnailUrl(node.thumbnail_src ?: node.display_url)
        media.setTakenAt(node.taken_at_timestamp ?: 0)
        media.setLikeCount(node.edge_media_preview_like?.count ?: 0)
        media.setCommentCount(node.edge_media_to_comment?.count ?: 0)
        media.setViewCount(node.video_view_count ?: 0)
        media.setLastUpdateDate(System.currentTimeMillis())
        if (stored == null) db.mediaDao().insertMedia(media) else db.mediaDao().updateMedia(media)
        // Each stored media costs one likers request and at least one comments request.
        storeLikers(owner, node.id)
        storeComments(owner, node.id)
    }

    /** Adds the media's new likers and marks those who took their like back as deleted. */
    private fun storeLikers(owner: Long, mediaId: String) {
        val likers = client.api.getMediaLikers(mediaId).fetch().users.orEmpty()
        db.engagedUserDao().insertUserMetadata(likers.map { metadata(it.pk, it.username, it.full_name, it.profile_pic_url, it.is_private, it.is_verified) })
        // For stored likers {1, 2} and current likers {2, 3}, 3 is inserted, 1 is marked deleted
        // and 2 is left alone.
        val storedIds = db.mediaDao().getLikerIds(mediaId, owner).toSet()
        val likerIds = likers.mapNotNull { it.pk }.toSet()
        for (id in likerIds - storedIds) {
            db.mediaDao().insertLiker(MediaLikerModel().apply {
                setMediaId(mediaId)
                setUserId(id)
                setOwnerUserId(owner)
                setDelete(false)
            })
        }
        for (id in storedIds - likerIds) {
            db.mediaDao().getLiker(mediaId, id)?.let {
                it.setDelete(true)
                db.mediaDao().updateLiker(it)
            }
        }
    }

    /** Stores the media's comments and marks those no longer there as deleted. */
    private fun storeComments(owner: Long, mediaId: String) {
        val comments = ArrayList<Comment>()
        var minId: String? = null
        do {
            // Pages through the media's comments by min id while the answer reports more comments
            // and gives a next id.
            val page = client.api.getMediaComments(mediaId, minId).fetch()
            comments += page.comments.orEmpty().filterNotNull()
            minId = page.next_min_id
        } while (page.has_more_comments == true && minId != null)
        db.engagedUserDao().insertUserMetadata(comments.mapNotNull { it.user }
            .map { metadata(it.pk, it.username, it.full_name, it.profile_pic_url, it.is_private, it.is_verified) })
        for (comment in comments) {
            // Every fetched comment is written on each run, including ones already stored.
            db.mediaDao().insertCommenter(MediaCommenterModel().apply {
                // A comment without an id is stored under 0; the author id comes from user_id,
                // then the embedded user, else 0.
                setCommentId(comment.pk ?: 0)
                setUserId(comment.user_id ?: comment.user?.pk ?: 0)
                setMediaId(mediaId)
                setCommentText(comment.text)
                setOwnerUserId(owner)
                setDelete(false)
                setCreatedAt(comment.created_at)
            })
        }
        val commentIds = comments.mapNotNull { it.pk }.toSet()
        // Stored comments missing from this run's fetch are kept but marked deleted.
        db.mediaDao().getCommenters(mediaId, owner).filter { it.commentId !in commentIds }.forEach {
            it.setDelete(true)
            db.mediaDao().updateCommenter(it)
        }
    }

    override fun getUserStoriesBatch(userId: Long?) {
        val owner = userId ?: return
        // The current story tray; fetch throws if the answer has no body.
        val items = client.api.getUserStories(owner).fetch().items.orEmpty()
        // Stories no longer in the tray have expired into the archive.
        val activeIds = items.mapNotNull { it.id }.toSet()
        // Active stories whose ids are missing from the tray are marked archived.
        db.storyDao().getActiveStories(owner).filter { it.storyId !in activeIds }.forEach {
            it.setArchived(true)
            db.storyDao().updateStory(it)
        }
        for (item in items) {
            val storyId = item.id ?: continue
            // An existing story row is reused, so its stored fields survive the refresh.
            val story = db.storyDao().getStoryById(storyId) ?: StoryModel()
            story.setStoryId(storyId)
            story.setUserId(owner)
            // A missing type is stored as 1. For type 2 the source is the first video URL; any
            // other type uses the thumbnail, which is why the thumbnail is set first.
            story.setType(item.media_type ?: 1)
            story.setThumbnailUrl(item.image_versions2?.candidates?.firstOrNull()?.url)
            story.setSourceUrl(if (item.media_type == 2) item.video_versions?.firstOrNull()?.url else story.thumbnailUrl)
            story.setVideoDuration(item.video_duration ?: 0.0)
            story.setExpireAt(item.expiring_at ?: 0)
            // Prefers total_viewer_count, then viewer_count, else 0.
            story.setViewCount(item.total_viewer_count ?: item.viewer_count ?: 0)
            story.setArchived(false)
            // Inserted as a one-element list for new and existing stories alike.
            db.storyDao().insertStories(listOf(story))
            storeStoryViewers(owner, storyId)
        }
    }

    override fun getUserArchivedStoryViewersBatch(userId: Long?, storyIds: List<String>?) {
        val owner = userId ?: return
        // An empty list of ids arrives as one empty id.
        for (storyId in storyIds.orEmpty().filter { it.isNotEmpty() }) {
            // A story id with no stored row still gets its viewers stored, but no flag is set.
            storeStoryViewers(owner, storyId)
            // A story still in the tray gets its refresh again once it has left it.
            db.storyDao().getStoryById(storyId)?.takeIf { it.isArchived }?.let {
                it.setRefreshViewsAfterArchive(true)
                db.storyDao().updateStory(it)
            }
        }
    }

    /** Adds the story's new viewers and counts each new view on the viewer's engagement row. */
    private fun storeStoryViewers(owner: Long, storyId: String) {
        // Pages through the story's viewers until there is no next_max_id; there is no page limit.
        val viewers = ArrayList<StoryViewerUserModel>()
        var maxId: String? = null
        do {
            val page = client.api.getStoryViewers(storyId, maxId).fetch()
            viewers += page.users.orEmpty()
            maxId = page.next_max_id
        } while (maxId != null)
        db.engagedUserDao().insertUserMetadata(viewers.map { metadata(it.pk, it.username, it.full_name, it.profile_pic_url, it.is_private, it.is_verified) })
        // Viewers already stored for this story, found through the same query getStoryViewers
        // uses.
        val storedIds = db.storyDao().getStoryViewers(storyId).map { it.storyViewer.userId }.toSet()
        val added = viewers.mapNotNull { it.pk }.toSet() - storedIds
        db.storyDao().insertStoryViewers(added.map { id ->
            StoryViewerModel().apply {
                setStoryId(storyId)
                setUserId(id)
                setOwnerUserId(owner)
            }
        })
        // Only viewers new to this story are counted. With stored {1} and fetched {1, 2}, only
        // user 2 gets +1, so refreshing a story again does not count a view twice.
        for (id in added) {
            val row = engagedRow(id, owner)
            row.setStoriesWatchedCount(row.storiesWatchedCount + 1)
            db.engagedUserDao().insert(row)
        }
    }
}
