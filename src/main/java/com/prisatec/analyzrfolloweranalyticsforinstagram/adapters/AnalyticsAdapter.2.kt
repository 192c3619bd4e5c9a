package com.prisatec.analyzrfolloweranalyticsforinstagram.adapters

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
import com.prisatec.analyzrfolloweranalyticsforinstagram.viewmodel.MainViewModel
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.StoryModel

/**
 * Adapter for the home analytics list. Each row is one AnalyticsType section whose title is set on
 * bind and whose content is filled by an observer on the matching LiveData of the view model, tied
 * to the given lifecycle owner.
 */
class AnalyticsAdapter(
    private val items: List<AnalyticsType>?,
    private val viewModel:MainViewModel?,
    private val activity: LifecycleOwner,
    private val navController: NavController,
    onClickItem: (Any) -> Unit
) :
    RecyclerView.Adapter<AnalyticsAdapter.AnalyticsViewHolder>() {

    /**
     * A null item list counts as empty, so no rows are shown.
     */
    override fun getItemCount(): Int = items?.size ?: 0

    /**
     * If the view model is null, only the title is set and the section keeps its initial state,
     * because no observer is attached.
     */
    override fun onBindViewHolder(holder: AnalyticsViewHolder, position: Int) {
        // A null list entry falls through to the else branch.
        when(items?.get(position)){
            AnalyticsType.INACTIVE_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_closed_followers)
                // The observer writes into this holder's views, so the section refreshes whenever
                // the LiveData emits while the owner is at least started.
                viewModel?.closedAccounts?.observe(activity,InactiveFollowersObserver(holder))
            }

            AnalyticsType.NOT_YOU_FOLLOW_FOLLOWERS -> {

                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_not_you_follow)
                viewModel?.followersYouNotFollow?.observe(activity,NotFollowerListObserver(holder))
            }

            AnalyticsType.NOT_FOLLOW_FOLLOWINGS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_not_follow_you)
                viewModel?.followingsNotFollowYou?.observe(activity,NotFollowingListObserver(holder))
            }

            AnalyticsType.LEAST_COMMENT ->  {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_least_comment)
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
                viewModel?.mostLikeUsers?.observe(activity, TopLikersObserver(holder))
            }
            AnalyticsType.WATCHED_NOT_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_watch_not_followers)
                viewModel?.notFollowMeMostViewedCount?.observe(activity,StoryViewersUpdateObserver(holder))
            }
            AnalyticsType.MOST_WATCHED_STORIES_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_watch_followers)
                viewModel?.followerMostViewedCount?.observe(activity,StoryViewersRefreshObserver(holder))
            }

            AnalyticsType.LEAST_WATCHED_STORIES_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_least_watch_followers)
                viewModel?.followerLeastViewedCount?.observe(activity,StoryViewersObserver(holder))
            }

            AnalyticsType.MOST_WATCHED_STORIES -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_most_watched_stories)
                // The three story sections share this handler. The loader is hidden first, then
                // the section shows either the empty state or the list with its "all" button.
                viewModel?.mostViewedStories?.observe(activity,object: Observer<List<StoryModel>>{
                    override fun onChanged(it: List<StoryModel>?) {
                        // The loader is hidden for every emission, including a null or empty list,
                        // so the section never stays in the loading state once data arrives.
                        holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
                        // A null list is treated as empty. For example, null or size 0 shows the
                        // empty layout, while size 3 shows the list.
                        if((it?.size ?: 0) == 0){
                            // Only the empty-state view is looked up with a safe call, so a row
                            // layout without it is tolerated. The other views must exist.
                            holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.VISIBLE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.GONE
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.GONE
                        }else{
                            holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_no_list)?.visibility = View.GONE
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).visibility = View.VISIBLE
                            // A new StoryAdapter is built on every emission, replacing the
                            // previous one with the latest list.
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter = StoryAdapter(it){ storyItem ->
                                navController.navigate(
                                    R.id.action_homeFragment_to_storyViewersFragment,
                                    bundleOf("storyItem" to storyItem)
                                )
                            }
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).visibility = View.VISIBLE
                            // The listener is set again on each non-empty emission. This replaces
                            // the previous one rather than adding a second.
                            holder.itemView.findViewById<LinearLayout>(ViewIds.btn_all).setOnClickListener {
                                try{
                                    // Any exception from navigating, for example when the current
                                    // destination has no such action, is swallowed, so the tap
                                    // just does nothing.
                                    navController.navigate(R.id.action_homeFragment_to_storyArchiveFragment)
                                }catch (_:Exception){}
                            }


                        }
                    }

                })
            }
            AnalyticsType.LEAST_WATCHED_STORIES -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_least_watched_stories)
                // This mirrors the most-watched branch, but uses the least-viewed stories.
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
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_story_watch_list)
                // The list is filled by StoryTrayObserver, which controls the loader and empty
                // states for this section.
                viewModel?.storyUserList?.observe(activity,StoryTrayObserver(holder))

            }

            AnalyticsType.STORY_LIST -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_your_stories)
                // This has the same empty or non-empty handling as the other story sections.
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
                            // Unlike the other story sections, tapping a story here navigates
                            // without passing the story as an argument.
                            holder.itemView.findViewById<RecyclerView>(ViewIds.recyclerview_list).adapter = StoryAdapter(it){ _ ->
                                navController.navigate(R.id.action_homeFragment_to_storyViewersFragment)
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

            AnalyticsType.BLOCKED_FOLLOWERS -> {
                holder.itemView.findViewById<TextView>(ViewIds.txt_title).text = holder.itemView.context.getString(R.string.title_blocked_followers)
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
                // Without this, a row with no matching section would keep showing its loader
                // indefinitely.
                holder.itemView.findViewById<RelativeLayout>(ViewIds.lyt_loader).visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnalyticsViewHolder {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself,
        // while the parent still supplies the layout params.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_analytics_list, parent, false)
        return AnalyticsViewHolder(itemView)
    }

    /**
     * This holder keeps no cached child views, so every bind looks up its views by id in rootView.
     */
    class AnalyticsViewHolder(val rootView: View) :
        RecyclerView.ViewHolder(rootView)
}
