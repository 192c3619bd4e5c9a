/*
 * Loads one user's story reel through the view model and converts each story item into a feed
 * node. It then pages through them with one PostMediaFragment each, set to autoplay. The spinner
 * hides on the first result. An empty or missing reel shows the empty layout instead of the pager,
 * and a page counter follows the selected page.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.PostMediaFragment
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.models.FeedNodeModel
import com.pritador.instalib.models.StoryItemModel

/**
 * Shows the active stories of the user passed as "userId", one page each. Only the page in front
 * is resumed, so a video page plays while it is shown and stops when it is left.
 */
class StoryViewActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_story_view)
        // A missing extra gives null, which is passed on to the view model as it is.
        val userId = intent.getSerializableExtra("userId") as Long?
        viewModel.getUserStories(userId).observe(this) { reel ->
            findViewById<View>(R.id.progress_load).visibility = View.GONE
            reel?.user?.username?.let { title = it }
            // A null reel or a null item list becomes an empty list here, so both cases reach the
            // empty layout.
            val stories = reel?.items.orEmpty().map { toFeedNode(it) }
            if (stories.isEmpty()) {
                findViewById<View>(R.id.lyt_empty).visibility = View.VISIBLE
                return@observe
            }
            showStories(stories)
        }
    }

    private fun showStories(stories: List<FeedNodeModel>) {
        val counter = findViewById<TextView>(R.id.txt_pager_count)
        // The pager opens on its first page, so the counter starts at 1. With 5 stories it reads
        // 1/5 and becomes 3/5 when the third page is selected.
        counter.text = "1/${stories.size}"
        val viewpager = findViewById<ViewPager>(R.id.viewpager)
        viewpager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment =
                PostMediaFragment.newInstance(stories[position]).apply { setAutoPlay(true) }

            override fun getCount(): Int = stories.size
        }
        viewpager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                counter.text = "${position + 1}/${stories.size}"
            }
        })
    }

    // media_type 2 is a video; its picture versions still give the thumbnail
    private fun toFeedNode(item: StoryItemModel): FeedNodeModel {
        val video = item.media_type == 2
        val thumbnail = item.image_versions2?.candidates?.firstOrNull()?.url
        // An image uses its first picture version as both thumbnail and source, while a video's
        // source is its first video version.
        return FeedNodeModel(
            __typename = if (video) "GraphVideo" else "GraphImage",
            id = item.id,
            isVideo = video,
            thumbnailUrl = thumbnail,
            sourceUrl = if (video) item.video_versions?.firstOrNull()?.url else thumbnail,
            timestamp = item.taken_at
        )
    }
}
