/*
 * Fills the home analytics screen, where each outer row is one AnalyticsType section whose content
 * comes from one LiveData of MainViewModel. Binding a row writes its title and then subscribes an
 * observer to that section's LiveData. When the LiveData emits, the observer hides the row's
 * loader, picks either the empty-state layout or an inner RecyclerView, and installs an inner
 * adapter (StoryAdapter, MediaAdapter or UserAdapter). Taps in those inner lists either navigate
 * inside the nav graph through the NavController or start an activity with an Intent. The shared
 * state is the row's view tree: observers keep their ListHolder and look up child views by id on
 * every emission, so the row must come from item_analytics_list inflated in onCreateViewHolder.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.PostViewActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserListActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.UserProfileActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.viewmodel.MainViewModel
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.EngagedUserModel
import com.pritador.instalib.database.models.EngagedUserWithMetadataModel
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.MediaModel
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.database.models.UserStoryViewCountModel

/**
 * Adapter for the home analytics list. Each row is one AnalyticsType section whose title is set on
 * bind and whose content is filled by an observer on the matching LiveData of the view model, tied
 * to the given lifecycle owner.
 *
 * Holds LiveData observers that each fill one ListHolder's list card. Every observer makes the
 * same three visibility changes: the loader is always hidden, and then either the empty-state
 * layout or the RecyclerView is shown, never both.
 */
class AnalyticsAdapter(
    analyticList: List<AnalyticsType>?,
    private val viewModel:MainViewModel?,
    context: LifecycleOwner,
    navigation: NavController,
    onClickItem: (Any) -> Unit
) :
    RecyclerView.Adapter<AnalyticsAdapter.ListHolder>() {
    /**
     * Nullable section list. Its order is the on-screen order of the sections, and null yields no
     * rows at all.
     */
    private val items = analyticList
    /**
     * Lifecycle owner passed to every observe call. LiveData delivers values only while this owner
     * is at least STARTED, and removes the observers once it is destroyed.
     */
    private val activity = context
    /**
     * Used only by the story sections, which navigate within the graph from the home destination.
     * The other sections open activities with Intents instead.
     */
    private val navController = navigation

    /**
     * A null list counts as 0 rows, so onBindViewHolder only runs while items is non-null. For
     * example, a list of 5 types gives 5 rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * Sets the title first, so it shows at once while the content stays behind the loader until
     * the LiveData delivers. If viewModel or the chosen LiveData is null, the ?. chain skips
     * observe and nothing in this method hides that row's loader.
     */
    override fun onBindViewHolder(holder: ListHolder, position: Int) {
        // Because getItemCount is 0 for a null list, items is non-null whenever this runs. Any
        // type without a branch here reaches the else case.
        when(items?.get(position)){
            AnalyticsType.INACTIVE_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_closed_followers)
                // If closedAccounts already holds a value, a newly added observer receives it as
                // soon as the owner is active. A section whose data loaded before binding is
                // therefore filled without waiting for a new emission.
                viewModel?.closedAccounts?.observe(activity,InactiveFollowersObserver(holder))
            }

            AnalyticsType.NOT_YOU_FOLLOW_FOLLOWERS -> {

                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_not_you_follow)
                // Followers the account does not follow back are fed through their own observer,
                // tied to this holder just like every other section.
                viewModel?.followersYouNotFollow?.observe(activity,NotFollowerListObserver(holder))
            }

            AnalyticsType.NOT_FOLLOW_FOLLOWINGS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_not_follow_you)
                // Accounts the user follows that do not follow back. The observer is tied to this
                // holder, so it writes into this row only.
                viewModel?.followingsNotFollowYou?.observe(activity,NotFollowingListObserver(holder))
            }

            AnalyticsType.LEAST_COMMENT ->  {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_least_comment)
                // The least-comment and least-like sections below follow the same pattern. Only
                // the LiveData and the observer class change.
                viewModel?.leastCommentUsers?.observe(activity,LeastCommentListObserver(holder))
            }

            AnalyticsType.LEAST_LIKE -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_least_like)
                viewModel?.leastLikeUsers?.observe(activity,LeastLikeListObserver(holder))
            }

            AnalyticsType.MOST_COMMENT ->   {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_commnet)
                viewModel?.mostCommentUsers?.observe(activity,MostCommentListObserver(holder))
            }

            AnalyticsType.MOST_LIKE -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_like)
                // MOST_LIKE is rendered by TopLikersObserver below. That observer's See-all button
                // sends MOST_LIKE's ordinal to UserListActivity.
                viewModel?.mostLikeUsers?.observe(activity, TopLikersObserver(holder))
            }
            AnalyticsType.WATCHED_NOT_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_watch_not_followers)
                // Like the two story-count sections that follow, this one receives
                // UserStoryViewCountModel rows. Its observer converts them into engaged-user rows
                // before they reach UserAdapter.
                viewModel?.notFollowMeMostViewedCount?.observe(activity,WatchedNotFollowersObserver(holder))
            }
            AnalyticsType.MOST_WATCHED_STORIES_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_watch_followers)
                viewModel?.followerMostViewedCount?.observe(activity,MostWatchingFollowersObserver(holder))
            }

            AnalyticsType.LEAST_WATCHED_STORIES_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_least_watch_followers)
                // The least-watching followers reuse StoryViewersObserver, which has the same
                // conversion as the other two story-count observers.
                viewModel?.followerLeastViewedCount?.observe(activity,StoryViewersObserver(holder))
            }

            AnalyticsType.MOST_WATCHED_STORIES -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_watched_stories)
                // Inline observer using ViewIds ids instead of R.id. It makes the same loader,
                // empty-state and list switch as the class observers, and it also wires btn_all to
                // the story archive.
                viewModel?.mostViewedStories?.observe(activity,object: Observer<List<StoryModel>>{
                    override fun onChanged(it: List<StoryModel>?) {
                        holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
                        // A null list and an empty list are treated alike. For example, 0 stories
                        // shows lyt_no_list and hides both the inner list and btn_all.
                        if((it?.size ?: 0) == 0){
                            holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.VISIBLE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.GONE
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
                        }else{
                            holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.GONE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.VISIBLE
                            // Each emission builds a new StoryAdapter over the new list and
                            // replaces the previous one. The tapped story goes into the bundle
                            // under the key "storyItem".
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter = StoryAdapter(it){ storyItem ->
                                navController.navigate(
                                    R.id.action_homeFragment_to_storyViewersFragment,
                                    bundleOf("storyItem" to storyItem)
                                )
                            }
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
                            // setOnClickListener replaces any earlier listener on btn_all, so
                            // repeated emissions leave a single handler rather than stacking
                            // clicks.
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                                // NavController.navigate throws when the action is not valid from
                                // the current destination, for example on a second tap after the
                                // first has already left home. The catch keeps that from crashing
                                // the screen.
                                try{
                                    navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
                                }catch (_:Exception){}
                            }


                        }
                    }

                })
            }
            AnalyticsType.LEAST_WATCHED_STORIES -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_least_watched_stories)
                // Identical to the most-watched stories branch except for the source LiveData.
                // Story taps carry the story under "storyItem", and btn_all opens the archive.
                viewModel?.leastViewedStories?.observe(activity,object: Observer<List<StoryModel>>{
                    override fun onChanged(it: List<StoryModel>?) {
                        holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
                        if((it?.size ?: 0) == 0){
                            holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.VISIBLE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.GONE
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
                        }else{
                            holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.GONE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.VISIBLE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter = StoryAdapter(it){ storyItem ->
                                navController.navigate(
                                    R.id.action_homeFragment_to_storyViewersFragment,
                                    bundleOf("storyItem" to storyItem)
                                )
                            }
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                                try{
                                    navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
                                }catch (_:Exception){}
                            }



                        }
                    }

                })
            }



            AnalyticsType.SECRET_STORY_WATCH -> {
                // The title is set here, while the list content comes from storyUserList through
                // StoryTrayObserver.
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_story_watch_list)
                viewModel?.storyUserList?.observe(activity,StoryTrayObserver(holder))

            }

            AnalyticsType.STORY_LIST -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_your_stories)
                // The user's own active stories. The layout handling matches the other story
                // sections, but a tap on a story carries no bundle.
                viewModel?.userActiveStories?.observe(activity,object: Observer<List<StoryModel>>{
                    override fun onChanged(it: List<StoryModel>?) {
                        holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
                        if((it?.size ?: 0) == 0){
                            holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.VISIBLE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.GONE
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
                        }else{
                            holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.GONE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.VISIBLE
                            // The tapped story is ignored (the _ parameter), so every tap
                            // navigates to the viewers destination with no arguments.
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter = StoryAdapter(it){ _ ->
                                navController.navigate(R.id.action_homeFragment_to_storyViewersFragment)
                            }
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
                            // Same archive shortcut as the other story sections, guarded by the
                            // same catch around navigate.
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                                try{
                                    navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
                                }catch (_:Exception){}
                            }

                        }
                    }

                })
            }

            AnalyticsType.BLOCKED_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_blocked_followers)
                // Blocked, lost and gained followers each have their own observer class, bound to
                // this holder in the same way as the other sections.
                viewModel?.blockMeUsers?.observe(activity,BlockedFollowersObserver(holder))
            }

            AnalyticsType.LOST_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_lost_followers)
                viewModel?.lostUsers?.observe(activity,LostFollowersObserver(holder))
            }

            AnalyticsType.GAINED_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_earned_followers)
                viewModel?.gainedUsers?.observe(activity,GainedFollowersObserver(holder))
            }

            AnalyticsType.MEDIA_MOST_COMMENT -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_commented_posts)
                // Most-commented posts go through MediaListObserver. Most-liked posts go through
                // PostListObserver, which is defined in this file.
                viewModel?.mostCommentedMedias?.observe(activity,MediaListObserver(holder))
            }
            AnalyticsType.MEDIA_MOST_LIKE -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_liked_posts)
                viewModel?.mostLikedMedias?.observe(activity,PostListObserver(holder))
            }

            AnalyticsType.MOST_LIKE_NOT_FOLLOW -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_like_not_follow)
                viewModel?.mostLikeNotFollowUsers?.observe(activity,MostLikeNotFollowObserver(holder))
            }

            AnalyticsType.MOST_COMMENT_NOT_FOLLOW -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_commnet_not_follow)
                viewModel?.mostCommentNotFollowUsers?.observe(activity,MostCommentNotFollowObserver(holder))
            }

            // No item at this position, or a type without its own section: only hide the loader
            else -> {
                // Hiding the loader keeps an unhandled section from showing a spinner forever. The
                // title text stays as the layout inflated it.
                holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
            }
        }
    }

    /**
     * Inflates with the parent so the parent's layout params apply, and with attachToRoot false
     * because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_analytics_list, parent, false)
        return ListHolder(itemView)
    }

    /**
     * Exposes the row's root view. Observers call findViewById on it at each emission instead of
     * caching child views.
     */
    class ListHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView)

    /**
     * Renders a list of posts through MediaAdapter. In the non-empty case btn_all is left in
     * whatever state it already had.
     */
    class PostListObserver(private val holder: ListHolder) : Observer<List<MediaModel>> {
        /**
         * The value is declared non-null here, but render also accepts null and treats it as an
         * empty list.
         */
        override fun onChanged(value: List<MediaModel>) {
            render(value)
        }

        private fun render(datas: List<MediaModel?>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            // Zero items or a null list shows the empty-state layout and hides both the inner list
            // and btn_all.
            if ((datas?.size ?: 0) == 0) {
                // lyt_no_list is looked up with a safe call, so its visibility is changed only
                // when the view is found. The other views are dereferenced directly.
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

                // A new MediaAdapter replaces the previous one on each emission. A tap opens
                // PostViewActivity with postType "post" and the item's shortcode, which is null
                // when the tapped entry itself is null.
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                    MediaAdapter(datas) {
                        val intent =
                            Intent(holder.rootView.context, PostViewActivity::class.java)
                        intent.putExtra("postType", "post")
                        intent.putExtra("postShortcode", it?.shortcode)
                        holder.rootView.context.startActivity(intent)
                    }
            }
        }
    }

    /**
     * Renders engaged users with their metadata through UserAdapter. Unlike PostListObserver, it
     * shows btn_all and wires it to the full list.
     */
    class TopLikersObserver(private val holder: ListHolder) :
        Observer<List<EngagedUserWithMetadataModel>> {
        override fun onChanged(value: List<EngagedUserWithMetadataModel>) {
            render(value)
        }

        private fun render(humans: List<EngagedUserWithMetadataModel?>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            // The empty check is the same as in the other observers. A list of 0 users hides the
            // inner list and btn_all.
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
                // btn_all becomes visible only in the non-empty branch, so the full list cannot be
                // opened from an empty section.
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all).visibility =
                    View.VISIBLE
                holder.rootView.findViewById<LinearLayout>(R.id.btn_all)
                    .setOnClickListener {
                        try {
                            val intentUsers = Intent(holder.rootView.context, UserListActivity::class.java)
                            // The section is sent as an Int ordinal, which depends on declaration
                            // order in AnalyticsType. For example, a constant declared third would
                            // send 2, so reordering the enum changes the value UserListActivity
                            // receives.
                            intentUsers.putExtra("actionType", AnalyticsType.MOST_LIKE.ordinal)
                            holder.rootView.context.startActivity(intentUsers)
                        } catch (x: Exception) {
                        }
                    }
                // The users are handed to UserAdapter as they arrived. A tap opens
                // UserProfileActivity with the user's metadata model under the key "user".
                holder.rootView.findViewById<RecyclerView>(R.id.recyclerview_list).adapter =
                    UserAdapter(humans) {
                        // The try around building and starting the Intent means a failure to open
                        // the profile is swallowed instead of ending the app.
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
     * Shows users with a story view count by copying their profile fields into
     * EngagedUserWithMetadataModel, the type UserAdapter takes. Like
     * MostWatchingFollowersObserver, it leaves btn_all unchanged when the list is not empty.
     */
    class StoryViewersObserver(private val holder: ListHolder) :
        Observer<List<UserStoryViewCountModel>> {
        override fun onChanged(value: List<UserStoryViewCountModel>) {
            render(value)
        }

        private fun render(humans: List<UserStoryViewCountModel>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            // Null or empty input shows the empty state. Otherwise the converted list replaces the
            // inner adapter.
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
                // Keeps the input order. For example, 3 viewers in the order A, B, C give 3
                // wrappers in the order A, B, C.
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

                // The profile tap passes the rebuilt metadata model, so the profile screen
                // receives only the six copied fields.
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
     * Same rendering as StoryViewersObserver, for the story viewers who do not follow the account.
     */
    class WatchedNotFollowersObserver(private val holder: ListHolder) :
        Observer<List<UserStoryViewCountModel>> {
        /**
         * Delivered values go straight to render, which converts the viewers exactly as
         * StoryViewersObserver does.
         */
        override fun onChanged(value: List<UserStoryViewCountModel>) {
            render(value)
        }

        /**
         * Each call hides the loader first, then shows either the empty state or the converted
         * list.
         */
        private fun render(humans: List<UserStoryViewCountModel>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            // An empty or null list hides the inner RecyclerView and btn_all and shows lyt_no_list
            // when the layout has it.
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
                // One wrapper is built per viewer, in input order, with the same six profile
                // fields copied.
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

                // The previous inner adapter is replaced. A tap opens UserProfileActivity with the
                // copied metadata under "user".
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
     * Same rendering as StoryViewersObserver, for the followers who watch the most stories. It too
     * leaves btn_all as it was when the list is not empty.
     */
    class MostWatchingFollowersObserver(private val holder: ListHolder) :
        Observer<List<UserStoryViewCountModel>> {
        /**
         * Delivered values go straight to render, in the same way as the other two story-count
         * observers.
         */
        override fun onChanged(value: List<UserStoryViewCountModel>) {
            render(value)
        }

        private fun render(humans: List<UserStoryViewCountModel>?) {
            holder.rootView.findViewById<RelativeLayout>(R.id.lyt_loader).visibility =
                View.GONE
            // The empty case hides btn_all, while the non-empty branch below never touches it.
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
                // Copies the six profile fields per follower into a new wrapper, so three
                // followers become three UserAdapter rows in the same order.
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

                // A new UserAdapter replaces the old one at each emission. Its tap handler catches
                // any failure to start the profile activity.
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
