/*
 * Shows one post full screen: a single photo in a zoomable image view, a single video in an
 * ExoPlayer view, or a multi-item post in a pager of media fragments. onCreate decides where the
 * post comes from. A "post" or "igtv" type is looked up by shortcode through the view model; any
 * other type is read as a serialized model from the intent. Every path ends in bindContent, which
 * picks one of the three views from the post's type name and wires the buttons. The player is
 * built only after the video thumbnail load settles, and lifecycle callbacks pause, resume and
 * release it. For carousels, a sparse array of page fragments lets page changes stop the page
 * being left and start the new one.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities

import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager

import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.ImageLoader
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.CaptionBottomSheet
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments.PostMediaFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.models.FeedNodeModel
import com.pritador.instalib.models.IGTVModel

import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.SimpleExoPlayer

import java.util.regex.Matcher
import java.util.regex.Pattern

class PostViewActivity : BaseActivity() {
    /**
     * Each of these getters runs findViewById on every access, so they only return views after
     * setContentView in onCreate.
     */
    private val img_post get() = findViewById<PhotoView>(R.id.img_post)
    private val playerView get() = findViewById<PlayerView>(R.id.playerView)
    private val viewpager get() = findViewById<ViewPager>(R.id.viewpager)
    private val txt_pager_count get() = findViewById<android.widget.TextView>(R.id.txt_pager_count)
    private val nav_menu get() = findViewById<View>(R.id.nav_menu)
    private val btn_copy_text get() = findViewById<View>(R.id.btn_copy_text)
    private val btn_copy_hastag get() = findViewById<View>(R.id.btn_copy_hastag)
    private val btn_info get() = findViewById<View>(R.id.btn_info)
    /**
     * Stays null until initPlayer runs, so the lifecycle callbacks below do nothing for photo and
     * carousel posts or before the thumbnail load settles.
     */
    private var player: SimpleExoPlayer? = null
    private lateinit var mediaDataSourceFactory: DataSource.Factory
    private var feedNode: FeedNodeModel? = null
    private var postShortcode: String? = null
    private var postType: String? = null
    /**
     * Holds the last selected carousel page; onPageSelected reads it before overwriting it, so at
     * that moment it still names the page being left.
     */
    var currentPage = 0
    /**
     * Pager fragments keyed by position, filled by both getItem and instantiateItem; entries are
     * not removed when the pager destroys a page.
     */
    val fragments = SparseArray<PostMediaFragment?>()
    /**
     * True only until getItem creates its first fragment, so exactly one page, normally page 0, is
     * told to play on its own.
     */
    var autoPlay = true

    /**
     * Builds a player for the URL and starts it as soon as it is ready, because playWhenReady is
     * set right after prepare. The transparent shutter lets what is behind the view show until the
     * first frame is drawn.
     */
    private fun initPlayer(view: PlayerView, url: String?) {
        player = SimpleExoPlayer.Builder(this).build()
        mediaDataSourceFactory = DefaultDataSourceFactory(this, Util.getUserAgent(this, "mediaPlayerSample"))
        val videoSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(mediaDataSourceFactory).createMediaSource(Uri.parse(url))
        // The two false flags ask ExoPlayer not to reset the playback position or state when
        // preparing this source.
        player?.prepare(videoSource, false, false)
        player?.setPlayWhenReady(true)
        view.setShutterBackgroundColor(Color.TRANSPARENT)
        view.player = player
        view.requestFocus()
    }

    /**
     * The reference is not cleared after release, so the player must not be used again once
     * onDestroy has run.
     */
    private fun releasePlayer() {
        player?.release()
    }

    /**
     * onPause and onStop both only pause playback; the player and its buffered media are kept for
     * onResume.
     */
    override fun onPause() {
        super.onPause()
        player?.setPlayWhenReady(false)
    }

    override fun onStop() {
        super.onStop()
        player?.setPlayWhenReady(false)
    }

    /**
     * On the first resume the player is usually still null, so the start of a new video comes from
     * initPlayer itself, not from here.
     */
    override fun onResume() {
        super.onResume()
        player?.setPlayWhenReady(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        releasePlayer()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_post_view)
        // The "post" and "igtv" branches return early and call bindContent from their observers.
        // Those observers run again on every new value, so bindContent can run more than once.
        postType = intent.getStringExtra("postType")
        if (postType != null) {
            when (postType) {
                "post" -> {
                    postShortcode = intent.getStringExtra("postShortcode")
                    viewModel.getPostByShortcode(postShortcode).observe(this,
                        object : Observer<FeedNodeModel?> {
                            override fun onChanged(feedNode: FeedNodeModel?) {
                                this@PostViewActivity.feedNode = feedNode
                                bindContent()
                            }
                        })
                    return
                }
                "igtv" -> {
                    postShortcode = intent.getStringExtra("postShortcode")
                    viewModel.getIgtvByShortcode(postShortcode).observe(this,
                        object : Observer<IGTVModel?> {
                            override fun onChanged(IGTVModel: IGTVModel?) {
                                // Copies the IGTV fields into a fresh FeedNodeModel so bindContent
                                // can treat it like any post. Fields not copied, such as the child
                                // media list, keep their defaults. A null IGTVModel gives a node
                                // whose fields are all null.
                                val feedNode = FeedNodeModel()
                                feedNode.sourceUrl = IGTVModel?.sourceUrl
                                feedNode.shortcode = IGTVModel?.shortcode
                                feedNode.__typename = IGTVModel?.__typename
                                feedNode.commentCount = IGTVModel?.commentCount
                                feedNode.id = IGTVModel?.id
                                feedNode.isVideo = IGTVModel?.isVideo
                                feedNode.text = IGTVModel?.text
                                feedNode.thumbnailUrl = IGTVModel?.thumbnailUrl
                                feedNode.timestamp = IGTVModel?.timestamp
                                feedNode.userId = IGTVModel?.userId
                                feedNode.userName = IGTVModel?.userName
                                feedNode.userProfilePicture = IGTVModel?.userProfilePicture
                                feedNode.fullName = IGTVModel?.fullName
                                this@PostViewActivity.feedNode = feedNode
                                bindContent()
                            }
                        })
                    return
                }
            }
        }
        // Any other or missing post type: the post itself is passed in the intent
        feedNode = intent.getSerializableExtra("postData") as FeedNodeModel
        bindContent()
    }

    private fun bindContent() {
        // The type name picks which single media view is visible. A null or unknown type leaves
        // all three views as the layout declares them, and only the buttons get wired.
        when (feedNode?.__typename) {
            "GraphStoryImage", "GraphImage" -> {
                ImageLoader.loadImage(img_post, feedNode?.sourceUrl)
                img_post.setVisibility(View.VISIBLE)
                playerView.setVisibility(View.GONE)
                viewpager.setVisibility(View.GONE)
            }
            "GraphStoryVideo", "GraphVideo" -> {
                // The thumbnail is only fetched to delay player setup until it is ready or has
                // failed; the drawable itself is never shown.
                Glide.with(this)
                    .load(feedNode?.thumbnailUrl)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                    .into(object : CustomTarget<Drawable>() {
                        // Nothing to clear, since the drawable is never kept or shown.
                        override fun onLoadCleared(placeholder: Drawable?) {}
                        override fun onResourceReady(resource: Drawable, transition: com.bumptech.glide.request.transition.Transition<in Drawable>?) {
                            initPlayer(playerView, feedNode?.sourceUrl)
                        }
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            initPlayer(playerView, feedNode?.sourceUrl)
                        }
                    })
                img_post.setVisibility(View.GONE)
                playerView.setVisibility(View.VISIBLE)
                viewpager.setVisibility(View.GONE)
            }
            "GraphSidecar" -> {
                // The pager opens at index 0, so the counter starts at "1/N". If the child list is
                // null, it reads "1/null".
                txt_pager_count.setText(1.toString() + "/" + feedNode?.feedNodeModel?.size)
                viewpager.setAdapter(object : FragmentStatePagerAdapter(supportFragmentManager, -2) {
                    override fun getItem(position: Int): Fragment {
                        val fragment = PostMediaFragment.newInstance(feedNode?.feedNodeModel?.get(position))
                        fragments.put(position, fragment)
                        if (autoPlay) {
                            fragment.setAutoPlay(true)
                            autoPlay = false
                        }
                        return fragment
                    }

                    // Pages restored after a recreation skip getItem, so they are kept here too.
                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        return super.instantiateItem(container, position).also { fragments.put(position, it as PostMediaFragment) }
                    }

                    override fun getCount(): Int {
                        // The !! throws if the child list is null; this adapter is only built for
                        // "GraphSidecar" nodes.
                        return feedNode?.feedNodeModel?.size!!
                    }
                })
                viewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageSelected(position: Int) {
                        // Looks up the type of the page being left, not the new one. Only the
                        // exact name "GraphVideo" stops it. For example, swiping from a video at 0
                        // to page 1 calls fragments[0].onDestroy(), sets currentPage to 1, shows
                        // "2/N", then calls fragments[1].playVideo().
                        val nodeType: String? = feedNode
                            ?.feedNodeModel?.get(currentPage)
                            ?.__typename
                        if (nodeType == "GraphVideo") fragments.get(currentPage)?.onDestroy()
                        currentPage = position
                        txt_pager_count.setText(
                            (currentPage + 1).toString() + "/" + feedNode?.feedNodeModel?.size
                        )
                        // The new page may not have a fragment yet if the pager has not created
                        // it, in which case nothing is started here.
                        if (fragments.indexOfKey(position) >= 0) {
                            fragments.get(position)?.playVideo()
                        }
                    }

                    override fun onPageScrollStateChanged(state: Int) {}
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                })
                viewpager.setVisibility(View.VISIBLE)
                img_post.setVisibility(View.GONE)
                playerView.setVisibility(View.GONE)
            }
        }
        // Listeners are set again on each bindContent call, so a later call simply replaces the
        // earlier ones.
        nav_menu.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish()
            }
        })
        btn_copy_text.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Any exception is swallowed, so a failed copy shows no toast and no error.
                try {
                    val text: String? = feedNode?.text
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clip = ClipData.newPlainText("insta-downloader", text)
                    clipboard.setPrimaryClip(clip)
                    Toast.makeText(
                        this@PostViewActivity,
                        getString(R.string.copy_clipboard_message),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (ex: Exception) {
                }
            }
        })
        btn_copy_hastag.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    // A null caption makes this cast throw, which the catch below turns into a
                    // silent no-op with no toast.
                    val text: String = feedNode?.text as String
                    val hashtags: MutableList<String?> = ArrayList()
                    // Captures "#" plus one or more word characters, which are ASCII letters,
                    // digits and underscore by default. "Sunset #beach #sea_view!" copies "#beach
                    // #sea_view", while "#café" copies only "#caf".
                    val pattern: Pattern = Pattern.compile("(#\\w+)")
                    val matcher: Matcher = pattern.matcher(text)
                    while (matcher.find()) {
                        val group: String? = matcher.group(1)
                        if (group != null) {
                            hashtags.add(group)
                        }
                    }
                    // With no matches this is an empty string, and it is still copied and the
                    // toast still shows.
                    val clip =
                        hashtags.joinToString(" ")
                    val clipboard =
                        getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                    val clipboardText = ClipData.newPlainText("insta-downloader", clip)
                    clipboard.setPrimaryClip(clipboardText)
                    Toast.makeText(
                        this@PostViewActivity,
                        getString(R.string.copy_clipboard_message),
                        Toast.LENGTH_LONG
                    ).show()
                } catch (ex: Exception) {
                }
            }
        })
        btn_info.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // A null caption opens the sheet with an empty string instead.
                CaptionBottomSheet
                    .newInstance(feedNode?.text ?: "")
                    .show(supportFragmentManager, "caption")
            }
        })
    }
}
