/*
 * Shows a three-column grid of the signed-in account's media that one profile's user liked, asked
 * of the view model with userMetadata's userId. The view model's LiveData drives the screen: the
 * first result hides the progress bar, and it then shows either the empty layout or a
 * MediaAdapter. Tapping a tile first asks the host BaseActivity to show an interstitial ad and
 * opens PostViewActivity with the post's shortcode from that ad callback.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.MediaAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.PostViewActivity
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.database.models.InstaUserMetadataModel
import com.pritador.instalib.database.models.MediaModel

/**
 * The "Liked posts" tab of a profile: the signed-in account's posts that this user liked.
 */
class UserPostsFragment : BaseFragment() {

    companion object {
        /**
         * The metadata is kept only in the public field, not in arguments, so a fragment recreated
         * by the system has a null user and queries with a null user id.
         */
        fun newInstance(userMetadata: InstaUserMetadataModel?): UserPostsFragment {
            val fragment = UserPostsFragment()
            fragment.userMetadata = userMetadata
            return fragment
        }
    }

    /**
     * Read once in onCreateView, so setting it after the view exists has no effect on the list
     * already loaded.
     */
    var userMetadata: InstaUserMetadataModel? = null

    private fun openPostView(item: MediaModel?) {
        // A tap can arrive after the fragment has been detached; without this check
        // requireActivity would throw.
        if (isAdded) {
            (requireActivity() as BaseActivity).showInterstitialAd {
                // Built inside the lambda given to showInterstitialAd, so the post opens only when
                // that method invokes it.
                val intent = Intent(context, PostViewActivity::class.java)
                // PostViewActivity reads these extras; a null item passes a null shortcode.
                intent.putExtra("postType", "post")
                intent.putExtra("postShortcode", item?.shortcode)
                startActivity(intent)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.fragment_pager_post, container, false)
        val list = root.findViewById<RecyclerView>(ViewIds.user_posts_recyclerview)
        // Three tiles per row.
        list.layoutManager = GridLayoutManager(context, 3)
        // Observed with the view's lifecycle, so results that arrive after the view is destroyed
        // do not touch the old views.
        viewModel.getUserLikedMyMedias(userMetadata?.userId).observe(viewLifecycleOwner) { medias ->
            root.findViewById<ProgressBar>(ViewIds.loadmore_progress).visibility = View.GONE
            // A null list is treated like an empty one. The empty layout is shown, and no adapter
            // is set, so the grid stays blank.
            if (medias.isNullOrEmpty()) {
                root.findViewById<RelativeLayout>(ViewIds.lyt_empty).visibility = View.VISIBLE
            } else {
                // Each new result replaces the adapter, so a later emission redraws the whole grid
                // rather than appending.
                list.adapter = MediaAdapter(medias) { openPostView(it) }
            }
        }
        return root
    }
}
