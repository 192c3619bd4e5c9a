package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.R
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.PostViewActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserListActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserProfileActivity
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.database.models.UserStoryViewCountModel

/**
 * Holds LiveData observers that each fill one ListHolder's list card. Every observer makes the
 * same three visibility changes: the loader is always hidden, and then either the empty-state
 * layout or the RecyclerView is shown, never both.
 */
class AnalyticsAdapter {

    /**
     * Shows a list of posts. Tapping one opens PostViewActivity with the fixed type "post" and the
     * post's shortcode.
     */
    class PostListObserver(private val holder: ListHolder) : Observer<List<MediaModel>> {
        override fun onChanged(value: List<MediaModel>) {
            render(value)
        }

        private fun render(datas: List<MediaModel?>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            // A null list and an empty list are handled the same way, with the "no list" state
            // shown and the "all" button hidden.
            if ((datas?.size ?: 0) == 0) {
                // The empty-state layout is looked up with a safe call, so a card layout without
                // lyt_no_list is skipped here. The loader, the RecyclerView and btn_all have no
                // such guard and must exist in every layout that uses these observers.
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.VISIBLE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.GONE
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                    View.GONE
            } else {
                // This branch never touches btn_all, so the button keeps whatever visibility it
                // had before; it is hidden only once the list has turned out empty.
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.GONE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.VISIBLE

                // A new MediaAdapter is built on every emission rather than updating the existing
                // one, so scroll position is not kept across updates.
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                    MediaAdapter(datas) {
                        val intent =
                            Intent(holder.rootView.context, PostViewActivity::class.java)
                        intent.putExtra("postType", "post")
                        // The item may be null, and then the shortcode extra is put as null.
                        intent.putExtra("postShortcode", it?.shortcode)
                        holder.rootView.context.startActivity(intent)
                    }
            }
        }
    }

    /**
     * Shows the users who liked the most, and opens the full list from btn_all.
     */
    class TopLikersObserver(private val holder: ListHolder) :
        Observer<List<EngagedUserWithMetadataModel>> {
        override fun onChanged(value: List<EngagedUserWithMetadataModel>) {
            render(value)
        }

        private fun render(humans: List<EngagedUserWithMetadataModel?>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            if ((humans?.size ?: 0) == 0) {
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.VISIBLE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.GONE
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                    View.GONE
            } else {
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.GONE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.VISIBLE
                // The click listener is set again on each non-empty emission, and the new listener
                // replaces the old one.
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                    View.VISIBLE
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all)
                    .setOnClickListener {
                        // Any exception while starting the activity is swallowed, so a failed
                        // launch does nothing visible.
                        try {
                            val intentUsers = Intent(holder.rootView.context, UserListActivity::class.java)
                            // UserListActivity receives the enum ordinal rather than its name.
                            // Reordering the AnalyticsType constants would therefore change which
                            // list opens.
                            intentUsers.putExtra("actionType", AnalyticsType.MOST_LIKE.ordinal)
                            holder.rootView.context.startActivity(intentUsers)
                        } catch (x: Exception) {
                        }
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                    UserAdapter(humans) {
                        try {
                            val intent =
                                Intent(holder.rootView.context, UserProfileActivity::class.java)
                            // Passes the metadata model as the "user" extra. A null item puts a
                            // null extra.
                            intent.putExtra("user", it?.userMetadataModel)
                            holder.rootView.context.startActivity(intent)
                        } catch (x: java.lang.Exception) {

                        }
                    }
            }
        }
    }

    /**
     * Shows story viewers through UserAdapter. Unlike TopLikersObserver, it leaves btn_all
     * untouched when the list is not empty.
     */
    class StoryViewersObserver(private val holder: ListHolder) :
        Observer<List<UserStoryViewCountModel>> {
        override fun onChanged(value: List<UserStoryViewCountModel>) {
            render(value)
        }

        private fun render(humans: List<UserStoryViewCountModel>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            if ((humans?.size ?: 0) == 0) {
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.VISIBLE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.GONE
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                    View.GONE
            } else {
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.GONE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.VISIBLE
                // Wrap each story viewer in an engaged-user model so UserAdapter can show it
                var dataList = java.util.ArrayList<EngagedUserWithMetadataModel?>()
                // Only the profile fields are copied. The EngagedUserModel part stays
                // default-constructed, so anything UserAdapter reads from it shows default values
                // for these rows. Order is preserved, and duplicates are kept as they arrive.
                humans?.forEach {
                    var engagedUserWithMetadataModel =
                        EngagedUserWithMetadataModel(InstaUserMetadataModel(), EngagedUserModel())
                    engagedUserWithMetadataModel.userMetadataModel.fullName = it.fullName
                    engagedUserWithMetadataModel.userMetadataModel.userName = it.userName
                    engagedUserWithMetadataModel.userMetadataModel.userId = it.userId
                    engagedUserWithMetadataModel.userMetadataModel.profilePictureUrl =
                        it.profilePictureUrl
                    engagedUserWithMetadataModel.userMetadataModel.isVerified = it.isVerified
                    engagedUserWithMetadataModel.userMetadataModel.isPrivate = it.isPrivate
                    dataList.add(engagedUserWithMetadataModel)
                }

                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                    UserAdapter(dataList) {
                        try {
                            val intent =
                                Intent(holder.rootView.context, UserProfileActivity::class.java)
                            intent.putExtra("user", it?.userMetadataModel)
                            holder.rootView.context.startActivity(intent)
                        } catch (x: java.lang.Exception) {

                        }
                    }
            }
        }
    }

    /**
     * Same rendering as StoryViewersObserver. It is a separate type so it can observe a different
     * LiveData source.
     */
    class StoryViewersUpdateObserver(private val holder: ListHolder) :
        Observer<List<UserStoryViewCountModel>> {
        override fun onChanged(value: List<UserStoryViewCountModel>) {
            render(value)
        }

        private fun render(humans: List<UserStoryViewCountModel>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            if ((humans?.size ?: 0) == 0) {
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.VISIBLE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.GONE
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                    View.GONE
            } else {
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.GONE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.VISIBLE
                // Wrap each story viewer in an engaged-user model so UserAdapter can show it
                var dataList = java.util.ArrayList<EngagedUserWithMetadataModel?>()
                // Copies the same six fields as the other story-viewer observers. A field added to
                // one copy must be added to all three.
                humans?.forEach {
                    var engagedUserWithMetadataModel =
                        EngagedUserWithMetadataModel(InstaUserMetadataModel(), EngagedUserModel())
                    engagedUserWithMetadataModel.userMetadataModel.fullName = it.fullName
                    engagedUserWithMetadataModel.userMetadataModel.userName = it.userName
                    engagedUserWithMetadataModel.userMetadataModel.userId = it.userId
                    engagedUserWithMetadataModel.userMetadataModel.profilePictureUrl =
                        it.profilePictureUrl
                    engagedUserWithMetadataModel.userMetadataModel.isVerified = it.isVerified
                    engagedUserWithMetadataModel.userMetadataModel.isPrivate = it.isPrivate
                    dataList.add(engagedUserWithMetadataModel)
                }

                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                    UserAdapter(dataList) {
                        try {
                            val intent =
                                Intent(holder.rootView.context, UserProfileActivity::class.java)
                            intent.putExtra("user", it?.userMetadataModel)
                            holder.rootView.context.startActivity(intent)
                        } catch (x: java.lang.Exception) {

                        }
                    }
            }
        }
    }

    /**
     * Same rendering as StoryViewersObserver, used for the refresh source. It too leaves btn_all
     * as it was when the list is not empty.
     */
    class StoryViewersRefreshObserver(private val holder: ListHolder) :
        Observer<List<UserStoryViewCountModel>> {
        override fun onChanged(value: List<UserStoryViewCountModel>) {
            render(value)
        }

        private fun render(humans: List<UserStoryViewCountModel>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            if ((humans?.size ?: 0) == 0) {
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.VISIBLE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.GONE
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                    View.GONE
            } else {
                holder.rootView.findViewById<RelativeLayout>(R.id.lyt_no_list)
                    ?.let {
                        it.visibility =
                            View.GONE
                    }
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).visibility =
                    View.VISIBLE
                // Wrap each story viewer in an engaged-user model so UserAdapter can show it
                var dataList = java.util.ArrayList<EngagedUserWithMetadataModel?>()
                // The EngagedUserModel is left at its defaults here as well, so only the copied
                // profile fields describe each viewer.
                humans?.forEach {
                    var engagedUserWithMetadataModel =
                        EngagedUserWithMetadataModel(InstaUserMetadataModel(), EngagedUserModel())
                    engagedUserWithMetadataModel.userMetadataModel.fullName = it.fullName
                    engagedUserWithMetadataModel.userMetadataModel.userName = it.userName
                    engagedUserWithMetadataModel.userMetadataModel.userId = it.userId
                    engagedUserWithMetadataModel.userMetadataModel.profilePictureUrl =
                        it.profilePictureUrl
                    engagedUserWithMetadataModel.userMetadataModel.isVerified = it.isVerified
                    engagedUserWithMetadataModel.userMetadataModel.isPrivate = it.isPrivate
                    dataList.add(engagedUserWithMetadataModel)
                }

                // The adapter is replaced on every emission, so each refresh rebuilds the whole
                // list.
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                    UserAdapter(dataList) {
                        try {
                            val intent =
                                Intent(holder.rootView.context, UserProfileActivity::class.java)
                            intent.putExtra("user", it?.userMetadataModel)
                            holder.rootView.context.startActivity(intent)
                        } catch (x: java.lang.Exception) {

                        }
                    }
            }
        }
    }
}
