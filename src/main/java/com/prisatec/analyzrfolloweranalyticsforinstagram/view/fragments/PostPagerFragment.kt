/*
 * Lists a user's posts in a RecyclerView page by page through the view model. The first non-empty
 * response builds the FeedAdapter over feedItems and stores the end cursor. The adapter's
 * load-more callback then calls loadFeed with that cursor, and later responses append to the same
 * list. The adapter is kept on the fragment, so a rebuilt view reuses it instead of reloading.
 * Tapping a post shows an interstitial ad, then opens PostViewActivity with its shortcode.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.FeedAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.PostViewActivity
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.models.FeedModel
import com.pritador.instalib.models.FeedNodeModel
import java.util.ArrayList

class PostPagerFragment : BaseFragment() {

    companion object FACTORY {
        /**
         * The userId from this metadata chooses whose posts are requested.
         */
        fun newInstance(userMetadata: InstaUserMetadataModel?): PostPagerFragment {
            val fragment = PostPagerFragment()
            fragment.userMetadata = userMetadata
            return fragment
        }
    }

    /**
     * The adapter holds this same list, so appending to it and notifying the range is how new
     * pages appear.
     */
    var feedItems: ArrayList<FeedNodeModel>? = null
    var userMetadata: InstaUserMetadataModel? = null

    var adapter: FeedAdapter? = null

    /**
     * Stays null until a non-empty first page arrives, and loadFeed uses it to tell a first page
     * from a later one.
     */
    private var endCursor: String? = null
    /**
     * Starts null, so the first call with an empty string is not skipped.
     */
    private var query: String? = null
    private var lastPageReached: Boolean = false
    private var hasNextPage: Boolean? = true

    private fun openPostView(item: FeedNodeModel?) {
        // requireActivity throws when the fragment is detached, hence the guard.
        if (isAdded) {
            (requireActivity() as BaseActivity).showInterstitialAd {
                val intent = Intent(context, PostViewActivity::class.java)
                intent.putExtra("postType", "post")
                intent.putExtra("postShortcode", item?.shortcode)
                startActivity(intent)
            }
        }
    }

    private fun loadFeed(query: String = "") {
        view?.findViewById<ProgressBar>(ViewIds.loadmore_progress)?.visibility = View.VISIBLE

        // The same cursor is never requested twice
        if (this.query == query) return
        this.query = query

        // Each call adds a new observer bound to the activity's lifecycle, not the fragment's.
        viewModel.getUserPosts(userMetadata?.userId, query).observe(requireActivity(), Observer<FeedModel> {
            if (endCursor != null) {
                hasNextPage = it.hasNextPage
                endCursor = it.endCursor

                if (it.hasNextPage == false) {
                    lastPageReached = true
                }

                // The size is read before appending, so the range starts at the first new item.
                // With 12 items and a 12-item page, positions 12 to 23 are inserted.
                val lastItemCount = feedItems?.size ?: 0

                it?.feedItems?.let {
                    feedItems?.addAll(it)
                }

                it?.feedItems?.let {
                    adapter?.notifyItemRangeInserted(lastItemCount, it.size)
                }
            } else {
                if (it.feedItems != null && it.feedItems?.size != 0) {
                    hasNextPage = it.hasNextPage
                    endCursor = it.endCursor
                    feedItems = it.feedItems
                    adapter = FeedAdapter(feedItems, { item ->
                        openPostView(item)
                    }, {
                        // Load-more is ignored when no cursor is known, when there is no next
                        // page, or once lastPageReached is set.
                        endCursor?.let { cursor ->
                            if (hasNextPage == true && !lastPageReached) {
                                loadFeed(cursor)
                            }
                        }
                    })
                    view?.findViewById<RecyclerView>(ViewIds.user_posts_recyclerview)?.adapter = adapter
                } else {
                    // an empty adapter lets a view made again show the empty state
                    adapter = FeedAdapter(it.feedItems, {}, {})
                    view?.findViewById<RelativeLayout>(ViewIds.lyt_empty)?.visibility = View.VISIBLE
                }
            }
            view?.findViewById<ProgressBar>(ViewIds.loadmore_progress)?.visibility = View.GONE
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_pager_post, container, false)

        // The adapter outlived the previous view, so its items are shown again without a new
        // request.
        if (adapter != null) {
            root.findViewById<ProgressBar>(ViewIds.loadmore_progress).visibility = View.GONE
            root.findViewById<RecyclerView>(ViewIds.user_posts_recyclerview)?.adapter = adapter

            if (adapter?.itemCount == 0) {
                root.findViewById<RelativeLayout>(ViewIds.lyt_empty)?.visibility = View.VISIBLE
            }
        } else {
            loadFeed()
        }

        return root
    }
}
