/*
 * Wraps the repository from InstalibSDK.getRepository(), and nearly every member forwards one call
 * and returns whatever the repository returns, often LiveData. Members declared with get() have no
 * backing field, so each read queries the repository again. getUserStatByDate and
 * getUserLikedMyMedias work differently: they return a new, empty MutableLiveData at once and fill
 * it later from a GlobalScope coroutine that is independent of this ViewModel's lifecycle.
 * loadCurrentUser saves the cookie under "InstaCookies" and passes it to refreshCookie before
 * returning currentUser. The members at the end offer the same calls under the names the screens
 * use.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.pritador.instalib.IRepository
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.AppUserModel
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.database.models.UserStatsModel
import com.pritador.instalib.models.FeedNodeModel
import com.pritador.instalib.models.UserResponseModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel(model : AppUserModel?) : ViewModel() {
    /**
     * Fetched once when the ViewModel is built, and every member below goes through this one
     * instance.
     */
    private val repository : IRepository = InstalibSDK.getRepository()

    fun updateAppUser(model : AppUserModel?){
        repository.updateAppUser(model)
    }

    fun loadCurrentUser(cookie : String) : LiveData<UserResponseModel>{
        // The cookie is saved and refreshed before currentUser is returned, so both steps run
        // before the caller can observe the result.
        AppPreferences.getInstance().saveString("InstaCookies",cookie)
        repository.refreshCookie(cookie)
        return repository.currentUser
    }

    fun getUserStoryViewers(storyId: String?) =  repository.getStoryViewers(storyId)

    fun unfollowUser(userId: Long?) = repository.unfollowUser(userId)

    fun unfollowUserSync(userId: Long?) = repository.unfollowUserSync(userId)

    fun updateFollowingStateDb(engagedUser: EngagedUserModel) = repository.updatefollowingStateDb(engagedUser)

    fun followUser(userId: Long?) = repository.followUser(userId)

    fun followUserSync(userId: Long?) = repository.followUserSync(userId)

    fun getFriendshipShow(userId: Long?) = repository.friendshipShowAsync(userId)

    /**
     * With get(), each read of storyUserList asks the repository again instead of holding the
     * first result.
     */
    val storyUserList get() = repository.storyUserList

    fun getUserStories(userId : Long?) = repository.getUserStories(userId)

    fun insertStories(models : ArrayList<StoryModel>) = repository.insertStories(models)

    val userActiveStories get() = repository.getUserActiveStories()

    fun getAllStories() = repository.allStories

    fun getArchivedStories() = repository.archivedStories

    fun getDashboardStats() = repository.getDashboardStats()

    val mostCommentNotFollowUsers get() = repository.getMostCommenNotFollowUsers()

    val followerLeastViewedCount get() = repository.getFollowerLeastViewedCount()

    val followerMostViewedCount get() = repository.getFollowerMostViewedCount()

    val notFollowMeMostViewedCount get() = repository.getNotFollowMeMostViewedCount()

    fun getCurrentUser() = repository.currentUser

    val followingsNotFollowYou get() = repository.followingsNotFollowYou

    val followersYouNotFollow get() = repository.followersYouNotFollow

    val blockMeUsers get() = repository.blockMeUsers

    @JvmOverloads
    fun getStoryArchive(storyId: String? = null) = repository.getStoryArchieve(storyId)

    fun getStoryArchiveMedias(ids : ArrayList<String>) = repository.getStoryArchieveMedias(ids)

    // Loads in the background and publishes the matching day's stats on the main thread
    fun getUserStatByDate(dateId : Long?) = MutableLiveData<UserStatsModel>().apply {
        GlobalScope.launch {
            // The repository call takes no date and returns every stat, so the match on dateId is
            // made here.
            val stats = repository.getUserStatByDate()
            withContext(Dispatchers.Main) {
                // firstOrNull posts null when nothing matches. For example, stats with dateIds 1
                // and 2 and a dateId of 3 produce null. A null dateId matches only an entry whose
                // dateId is null.
                this@apply.postValue(stats.firstOrNull { s->s.dateId == dateId  })
            }
        }
    }

    fun getUserStats() = repository.userStats

    /**
     * Each call makes a new MutableLiveData and starts a new load, which posts the repository's
     * list unfiltered.
     */
    fun getUserLikedMyMedias(userId: Long?) = MutableLiveData<List<MediaModel>>().apply {
        GlobalScope.launch {
            val items = repository.getUserLikedMyMedias(userId)
            withContext(Dispatchers.Main) {
                this@apply.postValue(items)
            }
        }
    }

    fun getUserPosts(userId: Long?, cursor: String?) = repository.getUserPosts(userId, cursor)

    val closedAccounts get() = repository.closedAccounts

    fun getFriendDetail(userId: Long?) = repository.getFriendDetail(userId)

    val mostLikeUsers get() = repository.mostLikeUsers

    val leastLikeUsers get() = repository.leastLikeUsers

    val mostCommentUsers get() = repository.mostCommentUsers

    val leastCommentUsers get() = repository.leastCommentUsers

    val gainedUsers get() = repository.gainedUsers

    val lostUsers get() = repository.lostUsers

    val mostViewedStories get() = repository.mostViewedStories

    val leastViewedStories get() = repository.leastViewedStories

    val mostLikeNotFollowUsers get() = repository.mostLikeNotFollowUsers

    val mostCommentedMedias get() = repository.mostCommentedMedias

    val mostLikedMedias get() = repository.mostLikedMedias

    fun getPostDetail(code : String?) = repository.getPostDetail(code)

    fun getIgtvDetail(code : String?) = repository.getIgtvDetail(code)

    fun getFriendStatusMany(userIds : ArrayList<Long>) = repository.getFriendStatusMany(userIds)

    /** The profile of the account the cookie signs in: one answer, whatever the current user holds. */
    fun fetchUser(cookie: String) = repository.fetchUser(cookie)

    // The names the screens call these by.
    @Suppress("UNCHECKED_CAST")
    fun getPostByShortcode(code: String?) = getPostDetail(code) as LiveData<FeedNodeModel?>

    fun getIgtvByShortcode(code: String?) = getIgtvDetail(code)

    /**
     * Each call goes through getUserStatByDate, so it returns a new LiveData and starts a fresh
     * background load every time.
     */
    fun getDailyStats(dateId: Long?) = getUserStatByDate(dateId)

    fun getStoryViewers(storyId: String?) = getUserStoryViewers(storyId)

    /**
     * The list is copied into a new ArrayList because getFriendStatusMany takes only an ArrayList.
     */
    fun getFriendshipShowMany(userIds: List<Long>) = getFriendStatusMany(ArrayList(userIds))

    /**
     * userActiveStories is a get() property, so each call runs repository.getUserActiveStories()
     * again.
     */
    fun getStories() = userActiveStories

    fun updateEngagedUser(engagedUser: EngagedUserModel) = repository.updateEngagedUser(engagedUser)
}
