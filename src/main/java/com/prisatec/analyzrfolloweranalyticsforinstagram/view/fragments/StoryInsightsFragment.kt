/*
 * Shows a list of story analytics rows and, for non-premium users, hides it behind a blur overlay
 * that the unlock button lifts for three minutes after an interstitial ad. The unlock expiry is
 * stored under "StoryInsightsUnlockTime", so onResume can call updateLockState to either restart
 * the countdown for the time left or blur the screen again. The unlocked and lockExpired flags are
 * shared by the click handler, the CountDownTimer and onResume. Separately, observeStories chains
 * LiveData from all stories to archived stories to archive media. That data is merged into the
 * story repository on a background coroutine, and the ids that still need viewer data are passed
 * to a unique WorkManager job.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.AnalyticsAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager.AdsHelper
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.LockableNestedScrollView
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.widgets.TemplateView
import com.prisatec.analyzrfolloweranalyticsforinstagram.workmanager.RefreshArchivedStoryViewersWorkManager
import com.google.gson.Gson
import com.igpro.statistics.analyzing.R
import com.pritador.instalib.InstalibSDK
import com.pritador.instalib.database.models.StoryModel
import com.pritador.instalib.models.Reels
import com.pritador.instalib.models.StoryArchiveItemModel
import eightbitlab.com.blurview.BlurView
import eightbitlab.com.blurview.RenderScriptBlur
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size
import org.json.JSONObject

class StoryInsightsFragment : BaseFragment() {

    /**
     * Becomes true only inside the unlock callback and is never reset here; once true, onResume
     * re-checks the lock only after the timer has finished, and updateLockState returns early
     * before relockScreen.
     */
    private var unlocked = false

    /**
     * Starts true, goes false when a timer is started and on every tick, and returns to true in
     * onFinish; onResume reads it to tell a running unlock from a finished one.
     */
    private var lockExpired = true

    /**
     * Lock handling applies only to non-premium users, while the ad template below is shown to
     * everyone.
     */
    override fun onResume() {
        super.onResume()
        Log.d("EngagementFragment", "onResume")

        if (!AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false)) {
            if (!unlocked) {
                updateLockState(view)
            } else {
                if (lockExpired) {
                    val view = this.view
                    // A finished timer with the blur still GONE means the overlay was not
                    // restored, so the stored expiry is checked again and the screen is blurred.
                    if (view != null && view.findViewById<BlurView>(ViewIds.blurView)?.visibility == View.GONE) {
                        updateLockState(this.view)
                    }
                }
            }
        }

        // findCachedView gives null before a view exists, which the nullable cast passes on to
        // showTemplate.
        AdsHelper.showTemplate(findCachedView(ViewIds.my_template) as TemplateView?, context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // When rootView is already set, the earlier view is returned and none of the observers,
        // listeners or adapter setup below runs again.
        if(rootView != null)
            return rootView!!

        val view = inflater.inflate(R.layout.fragment_stories, container, false)


        if(isAdded && activity != null) {
            // The observer is bound to the activity's lifecycle, not the fragment's view, so it
            // can fire after this view is gone; the isAdded check inside covers that.
            BaseActivity.loadingState.observe(requireActivity()) {
                if (!it && isAdded) {
                    val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerview_list)
                    // When the flag turns false, rows 1 to 6 of the analytics list get the
                    // adapter's notifyItemRangeChanged call, which leaves row 0 untouched.
                    recyclerView?.adapter?.notifyItemRangeChanged(1, 6)
                }
            }
        }



        // Non-premium users get a blur over the rr layout with a 25 radius that keeps redrawing,
        // and scrolling stays off until the unlock.
        if (!AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false)) {
            view.findViewById<BlurView>(ViewIds.blurView).setupWith(view.findViewById<RelativeLayout>(
                ViewIds.rr) as ViewGroup)
                .setFrameClearDrawable(view.findViewById<RelativeLayout>(ViewIds.rr).background)
                .setBlurAlgorithm(RenderScriptBlur(context))
                .setBlurRadius(25f)
                .setBlurAutoUpdate(true)

            view.findViewById<Button>(ViewIds.btn_unlock).setOnClickListener {
                if(isAdded) {
                    val baseActivity = requireActivity() as BaseActivity
                    // The unlock steps run inside the block handed to showInterstitialAd rather
                    // than directly on the click.
                    baseActivity.showInterstitialAd {
                        val blurView = view.findViewById<BlurView>(ViewIds.blurView)
                        blurView.visibility = View.GONE
                        val konfettiView = view.findViewById<KonfettiView>(ViewIds.viewKonfetti)
                        konfettiView.build()
                            .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                            .setDirection(0.0, 359.0)
                            .setSpeed(1f, 3f)
                            .setFadeOutEnabled(true)
                            .setTimeToLive(2000L)
                            .addShapes(Shape.Square, Shape.Circle)
                            .addSizes(Size(9))
                            .setPosition(200f, 700f, -50f, 0f)
                            .streamFor(200, 2000L)
                        view.findViewById<LockableNestedScrollView>(ViewIds.scroller)
                            .setScrollingEnabled(true);
                        unlocked = true
                        // 3 * 60 * 1000 is 180000 ms, the same span stored as the expiry below, so
                        // a later updateLockState resumes from whatever is left; 60000 ms later it
                        // restarts with 120000.
                        startUnlockTimer(3 * 60 * 1000L)
                        val unlockTime = System.currentTimeMillis() + (3 * 60 * 1000)
                        AppPreferences.getInstance()
                            .putLong("StoryInsightsUnlockTime", unlockTime)
                    }
                }
            }
        } else {
            // Premium users see the content directly, with no overlay, countdown or scroll lock.
            view.findViewById<BlurView>(ViewIds.blurView).visibility = View.GONE
            view.findViewById<RelativeLayout>(ViewIds.lyt_lock_time).visibility = View.GONE
            view.findViewById<LockableNestedScrollView>(ViewIds.scroller)
                .setScrollingEnabled(true)
        }

        // Seven entries at positions 0 to 6; list order decides row positions, so moving an entry
        // changes which rows the loading observer refreshes.
        val items = listOf(
        AnalyticsType.SECRET_STORY_WATCH,
            // Story List
          AnalyticsType.STORY_LIST,
            // Least Watched Story
          AnalyticsType.LEAST_WATCHED_STORIES,
            // Most Watched Story
          AnalyticsType.MOST_WATCHED_STORIES,
            // Least Watching Followers
          AnalyticsType.LEAST_WATCHED_STORIES_FOLLOWERS,
            // Most Watching Followers
          AnalyticsType.MOST_WATCHED_STORIES_FOLLOWERS,
          AnalyticsType.WATCHED_NOT_FOLLOWERS


        )
        val recyclerView = view.findViewById<RecyclerView>(ViewIds.recyclerview_list)
        if (recyclerView != null) {
            recyclerView.adapter = AnalyticsAdapter(
                items,
                viewModel,
                requireActivity(),
                findNavController(),
                {})


        }
        // Called last because it needs viewModel and an attached activity, both available once the
        // view is built.
        observeStories()

        return view
    }


    /**
     * At most one timer runs at a time because startUnlockTimer cancels the previous one before
     * creating a new one.
     */
    private var unlockTimer: CountDownTimer? = null

    /**
     * Ticks every 1000 ms and shows the remaining time as mm:ss; for 125400 ms left, 125 seconds
     * gives minutes 2 and seconds 5, shown as "02:05".
     */
    fun startUnlockTimer(durationMillis: Long) {

        unlockTimer?.cancel()
        unlockTimer = object : CountDownTimer(durationMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                lockExpired = false
                if (isAdded && !isRemoving) {
                    requireActivity().runOnUiThread {
                        val minutes = (millisUntilFinished / 1000) / 60
                        val seconds = (millisUntilFinished / 1000) % 60
                        view?.findViewById<TextView>(ViewIds.task_timer)?.text = String.format("%02d:%02d", minutes, seconds)
                    }
                }
            }

            // On expiry the list scrolls back to the top, scrolling is turned off and the blur
            // returns, so the content is locked again without waiting for onResume.
            override fun onFinish() {
                lockExpired = true
                if (isAdded && !isRemoving) {
                    requireActivity().runOnUiThread {
                        view?.findViewById<NestedScrollView>(ViewIds.scroller)?.scrollTo(0,0)
                        view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)
                        view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE
                        relockScreen(view)
                    }
                }
            }
        }.also {
            // The flag is cleared before start so it reads false for the whole countdown, not just
            // from the first tick.
            lockExpired = false
            it.start()
        }
    }


    /**
     * The latest list from getAllStories; saveArchiveStories updates matching entries in place
     * when it updates the stored row.
     */
    var storyModels:List<StoryModel>? = null


    /**
     * The expiry defaults to 0 when the screen was never unlocked, which always leaves a negative
     * remainder and locks it. With an expiry of 1,000,000 and a current time of 940,000, 60000 ms
     * remain, so the content is shown and a 60 second timer starts.
     */
    private fun updateLockState(view: View?) {
        val unlockTime = AppPreferences.getInstance().getLong("StoryInsightsUnlockTime", 0L) ?: 0L
        val timeRemaining = unlockTime - System.currentTimeMillis()
        if (timeRemaining <= 0) {
            view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)
            view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE
            // An instance that was unlocked before returns here without reaching relockScreen.
            if (unlocked) return
        } else {
            view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(true)
            view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.GONE

            try {
                startUnlockTimer(timeRemaining)
                return
            } catch (e: Exception) {
                view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)
                view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE
                if (unlocked) return
            }
        }

        relockScreen(view)
    }

    private fun relockScreen(view: View?) {
    }

    /**
     * Created on first lookup; a stored null counts as a miss, so ids not found in the view are
     * searched again on each call.
     */
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedView(viewId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var cachedView = viewCache!![viewId]
        if (cachedView == null) {
            // With no view yet, nothing is cached and null is returned.
            val root = view ?: return null
            cachedView = root.findViewById(viewId)
            viewCache!![viewId] = cachedView
        }
        return cachedView
    }


    // Clear ViewCache when fragment is destroyed
    override fun clearViewCache() {
        // Emptied after the view is destroyed so lookups against a later view never return
        // children of the old hierarchy.
        viewCache?.clear()
    }

    override fun onDestroyView() {
        if (view != null) {
            // Removes every child of the parent container, not only this fragment's view, before
            // the base class destroys the view.
            val parent = view?.parent as ViewGroup?
            parent?.removeAllViews()
        }
        super.onDestroyView()
        clearViewCache()
    }


    companion object {

        /**
         * Exposes the same LiveData object that onCreateView observes, through a getter.
         */
        val statsLoadingLiveData: MutableLiveData<Boolean> get() = BaseActivity.loadingState

    }

    /**
     * The archived-stories observer is registered inside the all-stories observer, so archive data
     * is processed only after storyModels has been set from the first story list.
     */
    private fun observeStories() {
        viewModel.getAllStories().observe(requireActivity()){ stories ->
            this.storyModels  = stories

            viewModel.getArchivedStories().observe(requireActivity()){model ->
                saveArchiveStories(model?.items)
            }



        }

    }
    /**
     * Only the first 30 archive items are used, and items with a null id are dropped; if no ids
     * are left, no media request is made.
     */
    private fun saveArchiveStories(items: List<StoryArchiveItemModel>?){
        val storyIds = ArrayList<String>()

        items?.take(30)?.forEach {
            val id = it.id
            if (id != null) {
                storyIds.add(id)
            }
        }
        if(storyIds.size ==0){
            return
        }

        // Both lists are new on each call and are filled by the coroutine started in the observer
        // below.
        val storyIdList = arrayListOf<String>()
        val reels = mutableListOf<Reels>()
        viewModel.getStoryArchiveMedias(storyIds).observe(requireActivity()){storyMediaResponseModel ->
            // An error answer has no body and so nothing to read.
            val jsonObject = JSONObject(Gson().toJson(storyMediaResponseModel ?: return@observe))
            // GlobalScope.launch with no dispatcher runs on Dispatchers.Default, so the repository
            // reads and writes stay off the main thread.
            GlobalScope.launch {
                for(id in storyIds){
                    // Each requested id is read straight from the "reels" object; an id with no
                    // entry gives no reel and is skipped.
                    val reelJson = jsonObject.getJSONObject("reels").optJSONObject(id)?.toString()
                    // Gson returns null for a null JSON string, which is how a missing reel
                    // reaches the null check below.
                    val reel  = Gson().fromJson(reelJson, Reels::class.java)
                    if(reel != null){
                        reels.add(reel)

                        reel.items?.forEach { item ->
                            var story = InstalibSDK.getRepository().getStoryById(item.id)
                            var storyModel = storyModels?.firstOrNull { it.storyId ==  story?.storyId }
                            if(story == null){
                                // An unknown item with no viewers is skipped and never stored or
                                // queued; one with viewers is stored as a new archived row.
                                if ((item.viewer_count ?: 0) > 0) {
                                    story = StoryModel()
                                    story.expireAt = item?.taken_at ?: 0 // expireAt
                                    story.viewCount = item?.viewer_count ?: 0 // views COUNT
                                    story.isArchived = true // isArchived
                                    // New rows carry this flag set, yet they still go through to
                                    // storyIdList below because the flag check only applies to
                                    // rows that already exist.
                                    story.isRefreshViewsAfterArchive = true // isStoryRefreshWorked
                                    story.thumbnailUrl = item?.image_versions2?.candidates?.firstOrNull()?.url // URLS

                                    // media_type defaults to 1. Type 2 takes its source from the
                                    // first video version, and anything else takes the last image
                                    // candidate, while the thumbnail always uses the first
                                    // candidate.
                                    story.type = item?.media_type ?: 1// 1 -> image, 2 -> vide
                                    story.sourceUrl  =
                                        when (story.type) {
                                            // 2 for video
                                            2 -> {
                                                item.video_versions?.firstOrNull()?.url
                                            }
                                            // 1 for image
                                            else -> {
                                                item.image_versions2?.candidates?.lastOrNull()?.url
                                            }
                                        }
                                    story.storyId = item?.id ?: ""
                                    story.userId = BaseActivity.getCurrentUser()?.userId
                                    story.videoDuration = item?.video_duration

                                    viewModel.insertStories(arrayListOf(story))

                                } else {
                                    return@forEach
                                }
                            }else{
                                story.thumbnailUrl = item?.image_versions2?.candidates?.firstOrNull()?.url // URLS
                                story.sourceUrl  =
                                    when (story.type) {
                                        // 2 for video
                                        2 -> {
                                            item.video_versions?.firstOrNull()?.url
                                        }
                                        // 1 for image
                                        else -> {
                                            item.image_versions2?.candidates?.lastOrNull()?.url
                                        }
                                    }
                                // The stored count is only ever raised: with 40 stored, an item
                                // count of 35 keeps 40 and a count of 52 sets 52.
                                if((item?.viewer_count ?: 0) > story.viewCount){
                                    story.viewCount = item?.viewer_count ?: 0
                                }
                                InstalibSDK.getRepository().updateStory(story)
                                // Keeps the entry in storyModels in line with the row just written
                                // to the repository.
                                if(storyModel != null){
                                    storyModel.viewCount = story.viewCount
                                    storyModel.sourceUrl = story.sourceUrl
                                    storyModel.thumbnailUrl = story.thumbnailUrl
                                }

                                // An existing story is queued for the viewers job only if it has
                                // viewers and has not already been marked as refreshed.
                                if((item.viewer_count ?: 0) <= 0 || story.isRefreshViewsAfterArchive){
                                    return@forEach
                                }
                            }


                            storyIdList.add(story.storyId)
                        }

                    }
                }

                // The job waits until the battery is not low and a network connection is
                // available.
                val constraints = Constraints.Builder()
                    .setRequiresBatteryNotLow(true)
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()

                // The worker receives all queued ids as one comma-joined string under "storyIds".
                val data = Data.Builder()
                    .putString("storyIds",storyIdList.joinToString(","))
                    .build()
                val viewersWorkRequest = OneTimeWorkRequest.Builder(RefreshArchivedStoryViewersWorkManager::class.java)
                    .setConstraints(constraints)
                    .setInputData(data)
                    .build()
                // requireContext throws when the fragment is detached, so the job is enqueued only
                // while attached; with KEEP, a pending job of the same name stays and this request
                // is dropped.
                if(isAdded && !isDetached) {
                    WorkManager.getInstance(requireContext())
                        .enqueueUniqueWork("StoryArchiveViewersWorker", ExistingWorkPolicy.KEEP, viewersWorkRequest)
                }
                withContext(Dispatchers.Main) {
                }
            }
        }
    }



}
