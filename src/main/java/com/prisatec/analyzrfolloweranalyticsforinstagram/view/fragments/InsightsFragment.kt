/*
 * Shows six analytics categories behind a blur overlay for users whose "IS_USER_PREMIUM"
 * preference is false. After an interstitial ad, the overlay is removed, scrolling is enabled and
 * an unlock deadline three minutes ahead is stored in preferences. A CountDownTimer shows the
 * remaining time and restores the blur and the scroll lock when it finishes. onResume compares the
 * stored deadline with the clock to restore the locked or unlocked state, and restarts the timer
 * for whatever time is left. Premium users get the overlay and the lock-time row hidden in
 * onCreateView.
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
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.adapters.AnalyticsAdapter
import com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager.AdsHelper
import com.prisatec.analyzrfolloweranalyticsforinstagram.enums.AnalyticsType
import com.prisatec.analyzrfolloweranalyticsforinstagram.utils.LockableNestedScrollView
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.widgets.TemplateView
import com.igpro.statistics.analyzing.R
import eightbitlab.com.blurview.BlurView
import nl.dionsegijn.konfetti.KonfettiView

class InsightsFragment : BaseFragment() {

    /**
     * Holds the running countdown so that startUnlockTimer can cancel it before starting a new
     * one; otherwise two timers would both write the label.
     */
    private var unlockTimer: CountDownTimer? = null
    /**
     * True while no countdown is running. onResume uses it, with a hidden blur, to re-check the
     * lock after a countdown ends.
     */
    private var timerFinished = true

    /**
     * Set once the ad-based unlock succeeds and never reset here, so onResume then takes its else
     * branch.
     */
    private var unlocked = false

    // ViewCache - Focus-related listeners yok, sadece basit ID cache
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Subtracts the current time from the stored deadline, which defaults to 0. Example: a
     * deadline 120,000 ms ahead hides the blur and starts a two-minute timer. A zero or past
     * deadline disables scrolling and shows the blur.
     */
    private fun updateLockState(view: View?) {
        val unlockTimeStr = AppPreferences.getInstance().getLong("InsightsUnlockTime", 0L)
        val timeLeft = (unlockTimeStr ?: 0L) - System.currentTimeMillis()

        if (timeLeft <= 0) {
            view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)
            view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE

            if(unlocked) {
                return
            }
        } else {
            view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(true)
            view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.GONE

            // If the timer cannot be started, the view falls back to the locked appearance.
            try {
                startUnlockTimer(timeLeft)
                return
            } catch (e: Exception) {
                view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)
                view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE

                if(unlocked) {
                    return
                }
            }
        }
        updateLockViews(view)
    }

    private fun updateLockViews(view: View?) {
    }

    override fun onResume() {
        super.onResume()
        Log.d("InsightsFragment", "onResume")

        // A non-premium user who has not unlocked in this instance is always re-checked.
        // Otherwise, a non-premium user is re-checked only when the countdown has finished and the
        // blur is still hidden.
        if (!AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false) && !unlocked) {
            updateLockState(view)
        } else {
            if (!AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false) && timerFinished) {
                if (view?.findViewById<BlurView>(ViewIds.blurView)?.visibility == View.GONE) {
                    updateLockState(view)
                }
            }
        }

        // A missing template view is passed to loadTemplate as null.
        AdsHelper.loadTemplate(getCachedView(ViewIds.my_template) as TemplateView?, context)
    }

    // ViewCache helper metodu
    fun getCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        
        return viewCache!!.getOrPut(resId) { 
            // This return leaves getCachedView itself, so a missing view is not cached and later
            // calls search for it again.
            view?.findViewById(resId) ?: return null
        }
    }

    /**
     * Cancels any earlier countdown, then ticks once a second for timeLeftMillis. Example: 125,000
     * ms left gives 2 minutes and 5 seconds, shown as "02:05".
     */
    fun startUnlockTimer(timeLeftMillis: Long) {
        unlockTimer?.cancel()
        val timer = object : CountDownTimer(timeLeftMillis, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                timerFinished = false

                // Ticks that arrive after the fragment is detached or while it is being removed
                // are ignored, because requireActivity would throw then.
                if (isAdded && !isRemoving) {
                    requireActivity().runOnUiThread {
                        val minutes = millisUntilFinished / 1000 / 60
                        val seconds = millisUntilFinished / 1000 % 60
                        view?.findViewById<TextView>(ViewIds.task_timer)?.text =
                            String.format("%02d:%02d", minutes, seconds)
                    }
                }
            }

            override fun onFinish() {
                timerFinished = true

                // fragment hâlâ aktif mi?
                if (!isAdded || isRemoving) return

                // Scrolls back to the top and disables scrolling, so the content sits under the
                // restored blur.
                requireActivity().runOnUiThread {
                    // scroller durdur
                    view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.scrollTo(0, 0)
                    view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)

                    // blur göster
                    view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE

                    updateLockViews(view)
                }
            }

        }
        unlockTimer = timer
        // Marks the countdown as running right away, before its first tick.
        timerFinished = false
        timer.start()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // When getRootView returns a view, that view is reused and none of the setup below runs
        // again.
        getRootView()?.let { return it }

        val root = inflater.inflate(R.layout.fragment_insights, container, false)

        if (!AppPreferences.getInstance().getBoolean("IS_USER_PREMIUM", false)) {
            val blurView = root.findViewById<BlurView>(ViewIds.blurView)

            // The blur renders the rr layout, with rr's background as the clear drawable, at
            // radius 25. Auto-update makes it follow changes beneath it.
            blurView.setupWith(root.findViewById<RelativeLayout>(ViewIds.rr) as ViewGroup)
                .setFrameClearDrawable(root.findViewById<RelativeLayout>(ViewIds.rr).background)
                .setBlurAlgorithm(eightbitlab.com.blurview.RenderScriptBlur(context))
                .setBlurRadius(25f)
                .setBlurAutoUpdate(true)

            root.findViewById<Button>(ViewIds.btn_unlock).setOnClickListener {
                if (isAdded) {
                    val ctx = requireActivity() as BaseActivity
                    ctx.showInterstitialAd {

                        // Runs as the callback of showInterstitialAd, so the unlock happens only
                        // through that call.
                        blurView.visibility = View.GONE

                        val viewKonfetti = root.findViewById<KonfettiView>(ViewIds.viewKonfetti)

                        viewKonfetti.build().apply {
                            addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                            setDirection(0.0, 359.0)
                            setSpeed(1f, 3f)
                            setFadeOutEnabled(true)
                            setTimeToLive(2000L)
                            addShapes(nl.dionsegijn.konfetti.models.Shape.Square, nl.dionsegijn.konfetti.models.Shape.Circle)
                            addSizes(nl.dionsegijn.konfetti.models.Size(9))
                            // Particles start with x between 200 and 700 and y between -50 and 0,
                            // which is at or above the top edge. streamFor then emits 200
                            // particles per second for 2 seconds.
                            setPosition(200f, 700f, -50f, 0f)
                            streamFor(200, 2000L)
                        }

                        root.findViewById<LockableNestedScrollView>(ViewIds.scroller)
                            .setScrollingEnabled(true)
                        // unlock lasts three minutes
                        startUnlockTimer(180000L)

                        unlocked = true

                        AppPreferences.getInstance().apply {
                            // Storing the current time plus 180,000 ms matches the timer's length,
                            // so onResume can restore the remaining time after the fragment
                            // returns.
                            putLong("InsightsUnlockTime", System.currentTimeMillis() + 180000)
                        }
                    }
                }
            }

        } else {
            root.findViewById<BlurView>(ViewIds.blurView).visibility = View.GONE
            root.findViewById<RelativeLayout>(ViewIds.lyt_lock_time).visibility = View.GONE
            root.findViewById<LockableNestedScrollView>(ViewIds.scroller)
                .setScrollingEnabled(true)
        }

        // AnalyticsAdapter displays the categories in this order.
        val insights = listOf(
            AnalyticsType.MEDIA_MOST_LIKE,
            AnalyticsType.MEDIA_MOST_COMMENT,
            AnalyticsType.GAINED_FOLLOWERS,
            AnalyticsType.LOST_FOLLOWERS,
            AnalyticsType.BLOCKED_FOLLOWERS,
            AnalyticsType.INACTIVE_FOLLOWERS,
        )

        root.findViewById<RecyclerView>(ViewIds.recyclerview_list)?.apply {
            adapter = AnalyticsAdapter(
                insights, viewModel, requireActivity(), findNavController(), {})
        }

        if (isAdded && activity != null) {
            // The observer is tied to this fragment's lifecycle, so it goes when the fragment is
            // destroyed; isAdded is checked again before the list is refreshed once loading ends.
            BaseActivity.loadingState.observe(this) { isLoading ->
                if (!isLoading && isAdded) {
                    // Rebinds every row, because the adapter gets no finer change notice once
                    // loading ends.
                    root.findViewById<RecyclerView>(ViewIds.recyclerview_list)?.adapter?.notifyDataSetChanged()
                }
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the cached views so that getCachedView never returns views from a destroyed
        // hierarchy.
        clearViewCache()
    }
    
    override fun clearViewCache() {
        viewCache?.clear()
    }
}
