/*
 * Reads the AnalyticsType from the intent, picks the matching title and user source, and loads the
 * list. Once the users arrive, their ids go to a friendship lookup, and a UserListAdapter is built
 * and shown only when that lookup answers. The search box, selection buttons and batch buttons all
 * act on the current adapter, which is replaced on each reload and cleared when the list is empty.
 * An unfollow event from the bus triggers a reload while the activity lives.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.UserListAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import event.bus.core.AppEventBus
import event.bus.core.UnfollowUsersEvent

/**
 * The full list behind one analytics card; the card passes its AnalyticsType ordinal as
 * "actionType". Users can be searched by name, followed or unfollowed one by one, or selected (up
 * to 15) for a batch follow or unfollow.
 */
class UserListActivity : BaseActivity() {
    /**
     * Null when the extra is missing or out of range. In that case no source matches and nothing
     * loads.
     */
    private var actionType: AnalyticsType? = null
    /**
     * Null until the first non-empty list is shown, and null again after an empty one. Every
     * action here checks it.
     */
    private var adapter: UserListAdapter? = null

    // A batch run changed who is followed, so the list is read again.
    private val onUsersChanged: (Any) -> Unit = { event ->
        if ((event as? UnfollowUsersEvent)?.unfollowedUserIds?.isNotEmpty() == true) loadUsers()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_list)
        // The default of -1 makes getOrNull return null, as does an ordinal past the last
        // constant.
        actionType = AnalyticsType.values().getOrNull(intent.getIntExtra("actionType", -1))
        titleOf(actionType)?.let { setTitle(it) }

        findViewById<EditText>(R.id.edt_search).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Filters only the current adapter. A list built later gets the query in
                // loadUsers.
                adapter?.filter?.filter(s.toString())
            }
        })
        findViewById<View>(R.id.btn_select).setOnClickListener {
            // Turns on selection in the adapter and then shows the batch bar. With no adapter,
            // only the bar changes.
            adapter?.enableSelectionMode()
            showSelectionBar(true)
        }
        findViewById<View>(R.id.btn_cancel_selection).setOnClickListener {
            adapter?.clearSelection()
            showSelectionBar(false)
        }
        findViewById<View>(R.id.btn_batch_follow).setOnClickListener { runBatch(follow = true) }
        findViewById<View>(R.id.btn_batch_unfollow).setOnClickListener { runBatch(follow = false) }

        // Subscribes with the same lambda instance that onDestroy passes to unsubscribe, so the
        // field must stay one object.
        AppEventBus.subscribe("UnfollowUsersEvent", onUsersChanged)
        loadUsers()
    }

    override fun onDestroy() {
        AppEventBus.unsubscribe("UnfollowUsersEvent", onUsersChanged)
        super.onDestroy()
    }

    private fun loadUsers() {
        // For the story and media types, and for a null type, usersOf gives no source, so the
        // spinner never shows and nothing loads.
        val source = usersOf(actionType) ?: return
        findViewById<View>(R.id.progress_load).visibility = View.VISIBLE
        // Each emission of the source runs the whole chain again and rebuilds the adapter.
        source.observe(this) { users ->
            if (users.isNullOrEmpty()) {
                findViewById<View>(R.id.progress_load).visibility = View.GONE
                findViewById<View>(R.id.lyt_no_user).visibility = View.VISIBLE
                findViewById<View>(R.id.userListRecyclerView).visibility = View.GONE
                adapter = null
                return@observe
            }
            // Users without an id are left out of the friendship lookup but stay in the list.
            val ids = ArrayList(users.mapNotNull { it.userMetadataModel.userId })
            // The adapter is built only after the friendship answer arrives. A null answer is
            // passed on as empty.
            viewModel.getFriendshipShowMany(ids).observe(this) { friendships ->
                findViewById<View>(R.id.progress_load).visibility = View.GONE
                findViewById<View>(R.id.lyt_no_user).visibility = View.GONE
                findViewById<View>(R.id.userListRecyclerView).visibility = View.VISIBLE
                // Counts are requested only for the like and comment types. A tap opens the
                // profile with the user's metadata.
                adapter = UserListAdapter(users, this, showsCounts(actionType), friendships.orEmpty()) { user ->
                    val intent = Intent(this, UserProfileActivity::class.java)
                    intent.putExtra("user", user.userMetadataModel)
                    startActivity(intent)
                }
                findViewById<RecyclerView>(R.id.userListRecyclerView).adapter = adapter
                // a search typed before the reload applies to the new list too
                val query = findViewById<EditText>(R.id.edt_search).text.toString()
                if (query.isNotEmpty()) adapter?.filter?.filter(query)
            }
        }
    }

    private fun runBatch(follow: Boolean) {
        // A local copy, so the callbacks below keep using this adapter even if a reload replaces
        // the field.
        val adapter = adapter ?: return
        // With nothing selected, the batch buttons do nothing.
        if (adapter.selectedUsers.isEmpty()) return
        val progress = findViewById<ProgressBar>(R.id.progress_batch)
        // The bar's range is the number of selected users, so with 4 selected it runs from 0 to 4.
        // The adapter is handed the bar during the batch.
        progress.max = adapter.selectedUsers.size
        progress.progress = 0
        progress.visibility = View.VISIBLE
        val done = if (follow) adapter.batchFollow(progress) else adapter.batchUnfollow(progress)
        // When the batch reports done, the bar hides, the selection clears and the select button
        // returns.
        done.observe(this) {
            progress.visibility = View.GONE
            adapter.clearSelection()
            showSelectionBar(false)
        }
    }

    private fun showSelectionBar(show: Boolean) {
        // The batch bar and the select button are never visible together.
        findViewById<View>(R.id.lyt_batch).visibility = if (show) View.VISIBLE else View.GONE
        findViewById<View>(R.id.btn_select).visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Maps each card type to its view model list. Each inactive-follower entry is paired with an
     * empty EngagedUserModel to fit the same row type.
     */
    private fun usersOf(type: AnalyticsType?): LiveData<List<EngagedUserWithMetadataModel>>? = when (type) {
        AnalyticsType.INACTIVE_FOLLOWERS -> Transformations.map(viewModel.closedAccounts) { list ->
            list?.map { EngagedUserWithMetadataModel(it, EngagedUserModel()) }
        }
        AnalyticsType.NOT_YOU_FOLLOW_FOLLOWERS -> viewModel.followersYouNotFollow
        AnalyticsType.NOT_FOLLOW_FOLLOWINGS -> viewModel.followingsNotFollowYou
        AnalyticsType.LEAST_COMMENT -> viewModel.leastCommentUsers
        AnalyticsType.LEAST_LIKE -> viewModel.leastLikeUsers
        AnalyticsType.MOST_COMMENT -> viewModel.mostCommentUsers
        AnalyticsType.MOST_LIKE -> viewModel.mostLikeUsers
        AnalyticsType.MOST_LIKE_NOT_FOLLOW -> viewModel.mostLikeNotFollowUsers
        AnalyticsType.MOST_COMMENT_NOT_FOLLOW -> viewModel.mostCommentNotFollowUsers
        AnalyticsType.BLOCKED_FOLLOWERS -> viewModel.blockMeUsers
        AnalyticsType.LOST_FOLLOWERS -> viewModel.lostUsers
        AnalyticsType.GAINED_FOLLOWERS -> viewModel.gainedUsers
        else -> null
    }

    /**
     * The six like and comment types give true; every other type, and null, give false.
     */
    private fun showsCounts(type: AnalyticsType?) = when (type) {
        AnalyticsType.LEAST_COMMENT, AnalyticsType.LEAST_LIKE, AnalyticsType.MOST_COMMENT, AnalyticsType.MOST_LIKE,
        AnalyticsType.MOST_LIKE_NOT_FOLLOW, AnalyticsType.MOST_COMMENT_NOT_FOLLOW -> true
        else -> false
    }

    /**
     * Null for types without a title here, in which case the screen keeps its default title.
     */
    private fun titleOf(type: AnalyticsType?): Int? = when (type) {
        AnalyticsType.INACTIVE_FOLLOWERS -> R.string.title_closed_followers
        AnalyticsType.NOT_YOU_FOLLOW_FOLLOWERS -> R.string.title_not_you_follow
        AnalyticsType.NOT_FOLLOW_FOLLOWINGS -> R.string.title_not_follow_you
        AnalyticsType.LEAST_COMMENT -> R.string.title_least_comment
        AnalyticsType.LEAST_LIKE -> R.string.title_least_like
        AnalyticsType.MOST_COMMENT -> R.string.title_most_commnet
        AnalyticsType.MOST_LIKE -> R.string.title_most_like
        AnalyticsType.MOST_LIKE_NOT_FOLLOW -> R.string.title_most_like_not_follow
        AnalyticsType.MOST_COMMENT_NOT_FOLLOW -> R.string.title_most_commnet_not_follow
        AnalyticsType.BLOCKED_FOLLOWERS -> R.string.title_blocked_followers
        AnalyticsType.LOST_FOLLOWERS -> R.string.title_lost_followers
        AnalyticsType.GAINED_FOLLOWERS -> R.string.title_earned_followers
        else -> null
    }
}
