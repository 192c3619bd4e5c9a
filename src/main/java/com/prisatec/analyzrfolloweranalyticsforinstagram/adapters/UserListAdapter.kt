/*
 * Shows engaged users in a RecyclerView, with per-row follow and unfollow buttons, optional like
 * and comment counts, a selection mode capped at 15 users, batch follow and unfollow, and a text
 * filter. userList is the fixed source, and displayedUsers is what the rows show; the filter
 * replaces displayedUsers. The follow buttons read friendshipStatus entries and also change them,
 * then redraw the list. The checkbox listeners fill selectedUsers, and batchFollow or
 * batchUnfollow works through that list and then empties it.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.os.ConfigurationCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.prisatec.analyzrfolloweranalyticsforinstagram.App
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.inflate
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.load
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.models.FriendshipShowManyItemModel

import event.bus.core.AppEventBus
import event.bus.core.UnfollowUsersEvent

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each extension looks up its child view by id every time it is read; nothing is cached, so every
 * use in bindUser does a fresh findViewById.
 */
private val View.profile_photo get() = findViewById<android.widget.ImageView>(R.id.profile_photo)
private val View.txt_name get() = findViewById<android.widget.TextView>(R.id.txt_name)
private val View.txt_username get() = findViewById<android.widget.TextView>(R.id.txt_username)
private val View.btn_follow get() = findViewById<View>(R.id.btn_follow)
private val View.btn_unfollow get() = findViewById<View>(R.id.btn_unfollow)
private val View.chk_selection get() = findViewById<android.widget.CheckBox>(R.id.chk_selection)
private val View.lyt_like_comment_count get() = findViewById<View>(R.id.lyt_like_comment_count)
private val View.txt_like_count get() = findViewById<android.widget.TextView>(R.id.txt_like_count)
private val View.txt_comment_count get() = findViewById<android.widget.TextView>(R.id.txt_comment_count)
private val View.lyt_chk_selection get() = findViewById<View>(R.id.lyt_chk_selection)

class UserListAdapter(
    val userList: List<EngagedUserWithMetadataModel>,
    val activity: BaseActivity,
    val showLikeCommentCount: Boolean,
    val friendshipStatus: List<FriendshipShowManyItemModel>,
    val onClickItem: (EngagedUserWithMetadataModel) -> Unit
) : RecyclerView.Adapter<UserListAdapter.UserItemHolder>(), Filterable {

    // Starts as a copy of the whole userList. getItemCount and onBindViewHolder read this list
    // rather than userList, so a filter result changes what is shown.
    var displayedUsers: MutableList<EngagedUserWithMetadataModel?> = userList.toMutableList()

    //EditMode Selection List
    val selectedUsers = ArrayList<EngagedUserWithMetadataModel>()
    // Becomes true once 15 users are selected. On rebind, it disables every checkbox that is not
    // already checked.
    private var limitReached = false
    // While true, rows show checkboxes instead of follow buttons, and a row click toggles its
    // checkbox instead of calling onClickItem.
    private var selectionMode = false

    // Rows are recycled, so each bind resets every listener, text and visibility; a value left
    // unset would keep whatever the previous user's row had.
    inner class UserItemHolder(v: View) : RecyclerView.ViewHolder(v) {
        fun bindUser(user: EngagedUserWithMetadataModel) {
            itemView.profile_photo.load(user.userMetadataModel.profilePictureUrl, DiskCacheStrategy.ALL)

            // INVISIBLE keeps the name's space in the layout when the full name is null or empty,
            // whereas GONE would remove it.
            if (user.userMetadataModel.fullName.isNullOrEmpty()) {
                itemView.txt_name.visibility = View.INVISIBLE
            } else {
                itemView.txt_name.visibility = View.VISIBLE
                itemView.txt_name.text = user.userMetadataModel.fullName
            }

            itemView.txt_username.text = user.userMetadataModel.userName
            itemView.btn_follow.setOnClickListener {
                // Each click adds a new observer on the returned LiveData, tied to the activity's
                // lifecycle. Only a result whose status is "ok" goes on to change stored and shown
                // state.
                activity.viewModel.followUser(user.userMetadataModel.userId)
                    .observe(activity, Observer { followResult ->
                        if (followResult?.status == "ok") {
                            //mark as followed on db
                            GlobalScope.launch {
                                // Reads the stored engaged user, sets isYouFollowing and writes it
                                // back off the main thread. Only if that stored user exists does
                                // it switch to Main to update the matching friendshipStatus entry
                                // and redraw, which makes this row show the unfollow button.
                                val engagedUser = InstalibSDK.getRepository()
                                    .getEngagedUser(user.userMetadataModel.userId)
                                if (engagedUser != null) {
                                    engagedUser.isYouFollowing = true
                                    InstalibSDK.getRepository().updateEngagedUser(engagedUser)

                                    //mark as followed on ui
                                    withContext(Dispatchers.Main) {
                                        // If no friendshipStatus entry has this id, nothing
                                        // changes, and the redraw still shows the follow button.
                                        friendshipStatus.find { it.id == user.userMetadataModel.userId }?.friendship?.following =
                                            true
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    })
            }

            itemView.btn_unfollow.setOnClickListener {
                activity.viewModel.unfollowUser(user.userMetadataModel.userId)
                    .observe(activity, Observer { unfollowResult ->
                        if (unfollowResult?.status == "ok") {
                            //mark as unfollow on db
                            GlobalScope.launch {
                                // Mirrors the follow path, setting both the stored flag and the
                                // shown status to false so the row switches back to the follow
                                // button.
                                val engagedUser = InstalibSDK.getRepository()
                                    .getEngagedUser(user.userMetadataModel.userId)
                                if (engagedUser != null) {
                                    engagedUser.isYouFollowing = false
                                    InstalibSDK.getRepository().updateEngagedUser(engagedUser)

                                    //mark as unfollow on ui
                                    withContext(Dispatchers.Main) {
                                        friendshipStatus.find { it.id == user.userMetadataModel.userId }?.friendship?.following =
                                            false
                                        notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    })
            }

            //Check we need to load follow or unfollow button
            friendshipStatus.find { it.id == user.userMetadataModel.userId }.let {
                // A pending outgoing request counts as following. For example, following=false
                // with outgoing_request=true still shows unfollow. A user with no matching entry
                // falls to the else branch and shows follow.
                if (it?.friendship?.following == true || it?.friendship?.outgoing_request == true) {
                    itemView.btn_unfollow.visibility = View.VISIBLE
                    itemView.btn_follow.visibility = View.GONE
                } else {
                    itemView.btn_unfollow.visibility = View.GONE
                    itemView.btn_follow.visibility = View.VISIBLE
                }
            }

            // Toggling isChecked here fires the checkbox listener set below, so a row click in
            // selection mode goes through the same 15-user limit as a tap on the box.
            itemView.setOnClickListener {
                if (selectionMode) {
                    itemView.chk_selection.isChecked = !itemView.chk_selection.isChecked
                } else {
                    onClickItem(user)
                }
            }

            // The old listener is removed before isChecked is set. Otherwise the recycled row's
            // listener, bound to a different user, would fire and add or remove that user in
            // selectedUsers.
            itemView.chk_selection.setOnCheckedChangeListener(null)
            itemView.chk_selection.isChecked = selectedUsers.contains(user)

            // Once the limit is reached, only checked boxes stay enabled, so the user can uncheck
            // but not add.
            if (!limitReached) {
                itemView.chk_selection.isEnabled = true
            } else {
                itemView.chk_selection.isEnabled = itemView.chk_selection.isChecked
            }

            // At most 15 users can be selected at once
            itemView.chk_selection.setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    // With 15 already selected, a further check is undone. Setting isChecked to
                    // false re-enters this listener with isChecked false; remove finds nothing,
                    // and the size stays 15, so limitReached stays set.
                    if (selectedUsers.size < 15) {
                        selectedUsers.add(user)
                    } else {
                        buttonView.isChecked = false
                        Toast.makeText(
                            itemView.context,
                            itemView.context.getString(R.string.batch_unfollow_max_warning),
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    // A size above 14 means 15 are selected. For example, adding the 15th user
                    // sets limitReached, and the redraw disables every unchecked box.
                    if (selectedUsers.size > 14) {
                        limitReached = true
                        notifyDataSetChanged()
                    } else if (limitReached) {
                        limitReached = false
                        notifyDataSetChanged()
                    }
                } else {
                    // After a removal the size is below 15 except in the re-entrant undo case
                    // above, so nearly every uncheck clears limitReached and redraws to re-enable
                    // the boxes.
                    selectedUsers.remove(user)
                    if (selectedUsers.size < 15) {
                        limitReached = false
                        notifyDataSetChanged()
                    }
                }
            }

            if (showLikeCommentCount) {
                itemView.lyt_like_comment_count.visibility = View.VISIBLE
                // Shows the engaged user's liked-post and commented-post counts as plain numbers.
                itemView.txt_like_count.text = user.engagedUserModel.likedPostsCount.toString()
                itemView.txt_comment_count.text =
                    user.engagedUserModel.commentedPostsCount.toString()
            } else {
                itemView.lyt_like_comment_count.visibility = View.GONE
            }

            // This runs after the follow-button choice above and overrides it, hiding both buttons
            // whenever selection mode is on.
            if (selectionMode) {
                itemView.lyt_chk_selection.visibility = View.VISIBLE
                itemView.btn_unfollow.visibility = View.GONE
                itemView.btn_follow.visibility = View.GONE
            } else {
                itemView.lyt_chk_selection.visibility = View.GONE
            }
        }
    }

    // Only turns on the checkboxes; selectedUsers is left as it is.
    fun enableSelectionMode() {
        selectionMode = true
        notifyDataSetChanged()
    }

    // Leaves selection mode and empties the selection. The redraw hides the checkboxes and shows
    // the follow buttons again.
    fun clearSelection() {
        selectionMode = false
        limitReached = false
        selectedUsers.clear()
        notifyDataSetChanged()
    }

    // Works through selectedUsers in order on a background coroutine and unfollows only users
    // whose status says following; a user with only a pending request is skipped. A non-null
    // result from unfollowUserSync counts as success. It flips the status entry and the model's
    // flag, saves the model and records the id, using 0 for a null id. The returned LiveData
    // receives true once the list is cleared and the event is posted.
    fun batchUnfollow(progressBar: ProgressBar?): LiveData<Boolean> {
        val loadingLiveData = MutableLiveData<Boolean>()

        GlobalScope.launch {
            val unfollowedUserIdList = ArrayList<Long>()
            for (index in 0 until selectedUsers.size) {
                val engagedUserWithMetadataModel = selectedUsers[index]
                val isAlreadyFollowing =
                    friendshipStatus.find { engagedUserWithMetadataModel.userMetadataModel.userId == it.id }?.friendship?.following
                if (isAlreadyFollowing == true) {
                    activity.viewModel.unfollowUserSync(engagedUserWithMetadataModel.userMetadataModel.userId)
                        ?.let {
                            friendshipStatus.find { engagedUserWithMetadataModel.userMetadataModel.userId == it.id }?.friendship?.following =
                                false
                            engagedUserWithMetadataModel.engagedUserModel.isYouFollowing = false
                            activity.viewModel.updateEngagedUser(engagedUserWithMetadataModel.engagedUserModel)
                            unfollowedUserIdList.add(engagedUserWithMetadataModel.userMetadataModel.userId ?: 0L)
                        }
                }

                activity.runOnUiThread {
                    // Progress counts every selected user, skipped or not, so after the last one
                    // it equals the selection size. For example, 5 selected users with 2 not
                    // followed still ends at 5.
                    progressBar?.progress = index + 1
                }
            }

            // The selection is cleared on Main after the loop, so it stays intact while the loop
            // reads it. selectionMode and limitReached are left unchanged.
            withContext(Dispatchers.Main) {
                selectedUsers.clear()
                notifyDataSetChanged()

                AppEventBus.post("UnfollowUsersEvent", UnfollowUsersEvent(unfollowedUserIds = unfollowedUserIdList))

                loadingLiveData.postValue(true)
            }
        }

        return loadingLiveData
    }

    // Follows every selected user whose status is not following, including those with no status
    // entry or only a pending request. Success updates the status, the model and storage in the
    // same way as batchUnfollow.
    fun batchFollow(progressBar: ProgressBar?): LiveData<Boolean> {
        val loadingLiveData = MutableLiveData<Boolean>()

        GlobalScope.launch {
            val followedUserIdList = ArrayList<Long>()
            for (index in 0 until selectedUsers.size) {
                val engagedUserWithMetadataModel = selectedUsers[index]
                val isAlreadyFollowing =
                    friendshipStatus.find { engagedUserWithMetadataModel.userMetadataModel.userId == it.id }?.friendship?.following
                if (isAlreadyFollowing != true) {
                    activity.viewModel.followUserSync(engagedUserWithMetadataModel.userMetadataModel.userId)
                        ?.let {
                            friendshipStatus.find { engagedUserWithMetadataModel.userMetadataModel.userId == it.id }?.friendship?.following =
                                true
                            engagedUserWithMetadataModel.engagedUserModel.isYouFollowing = true
                            activity.viewModel.updateEngagedUser(engagedUserWithMetadataModel.engagedUserModel)
                            followedUserIdList.add(engagedUserWithMetadataModel.userMetadataModel.userId ?: 0L)
                        }
                }
                activity.runOnUiThread {
                    progressBar?.progress = index + 1
                }
            }

            withContext(Dispatchers.Main) {
                selectedUsers.clear()
                notifyDataSetChanged()

                // The followed ids are posted under the same event name and type that
                // batchUnfollow uses, carried in the unfollowedUserIds field.
                AppEventBus.post("UnfollowUsersEvent", UnfollowUsersEvent(unfollowedUserIds = followedUserIdList))
                loadingLiveData.postValue(true)
            }
        }

        return loadingLiveData
    }

    override fun onBindViewHolder(holder: UserItemHolder, position: Int) {
        try {
            // Null entries are skipped. Any exception thrown while binding is caught and ignored,
            // so that row keeps whatever it showed before.
            displayedUsers[position]?.let { holder.bindUser(it) }
        } catch (e: Exception) {
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserItemHolder {
        val view = parent.inflate(R.layout.item_user_list, false)
        return UserItemHolder(view)
    }

    // Follows displayedUsers, so the count shrinks after a filter.
    override fun getItemCount() = displayedUsers.size

    override fun getFilter(): Filter {
        return UserFilter(this)
    }

    inner class UserFilter(private val mAdapter: UserListAdapter) : Filter() {
        /**
         * Android runs this on a Filter worker thread. It always searches the full userList, not
         * the current displayedUsers, so each query starts fresh. The full name is checked only
         * when the username does not match, so each user is added at most once. For example, the
         * query "Ann" becomes "ann" and matches the username "joanna".
         */
        override fun performFiltering(charSequence: CharSequence): FilterResults {
            val results = FilterResults()

            // Lowercases with the device's first configured locale, so the query and the names are
            // case-folded the same way.
            val locale = ConfigurationCompat.getLocales(App.INSTANCE.applicationContext.resources.configuration).get(0)
            val filterResultList = ArrayList<EngagedUserWithMetadataModel>()

            // An empty query is contained in every string, so it returns each user that has a
            // non-null username or full name.
            val queryFormatted = charSequence.toString().lowercase(locale)
            for (userModel in userList) {

                //Checking user name list
                if (userModel.userMetadataModel?.userName?.lowercase(locale)?.contains(queryFormatted) == true) {
                    filterResultList.add(userModel)

                } else {
                    //Checking full name list
                    if (userModel.userMetadataModel?.fullName?.lowercase(locale)?.contains(queryFormatted) == true) {
                        filterResultList.add(userModel)
                    }
                }
            }

            results.values = filterResultList
            results.count = filterResultList.size
            return results
        }

        override fun publishResults(
            charSequence: CharSequence,
            filterResults: FilterResults
        ) {
            // Runs on the UI thread. It replaces displayedUsers with the new list and redraws;
            // selectedUsers is not changed.
            mAdapter.displayedUsers = filterResults.values as MutableList<EngagedUserWithMetadataModel?>
            mAdapter.notifyDataSetChanged()
        }
    }
}
