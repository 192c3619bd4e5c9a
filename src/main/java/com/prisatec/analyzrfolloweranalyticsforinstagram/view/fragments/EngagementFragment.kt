/*
 * Shows a list of engagement analytics, blurred and unscrollable for non-premium users until they
 * unlock it for three minutes through the unlock button. Pressing the button hands an
 * UnlockCelebration callback to the hosting BaseActivity's interstitial ad call; when it runs it
 * removes the blur, plays confetti, enables scrolling, starts the countdown and stores the unlock
 * expiry time in AppPreferences. updateLockState reads that stored expiry on each onResume, so an
 * unlock survives leaving and returning while time remains, and the CountDownTimer relocks the
 * view when it finishes. Premium users skip the lock entirely.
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
import eightbitlab.com.blurview.RenderScriptBlur
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class EngagementFragment : BaseFragment() {
    /**
     * True whenever no countdown is running; onResume uses it to decide whether an unlocked screen
     * needs its lock state re-checked.
     */
    private var timerExpired = true
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set only by UnlockCelebration and never reset here, so once true, updateLockState shows the
     * lock views but returns before applyLockState.
     */
    private var isUnlocked = false


    /**
     * Compares the stored expiry (epoch millis) with now: a positive difference means time is
     * left, so the content is shown and the countdown resumes for the remainder; otherwise the
     * blur and scroll lock are restored.
     */
    private fun updateLockState(rootView: View?) {

        val unlockTime = AppPreferences.get().getLong("EngagementUnlockTime", 0L) ?: 0L
        val currentTime = System.currentTimeMillis()

        if (unlockTime - currentTime > 0) {


            rootView?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(true)
            rootView?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.GONE

            // If the timer cannot start, the content is locked again rather than left open with no
            // countdown to relock it.
            try {
                startUnlockTimer(unlockTime - currentTime)

            } catch (e: Exception) {
                rootView?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)
                rootView?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE
                if (!isUnlocked) {

                    applyLockState(rootView)
                    return
                }
            }
        } else {
            rootView?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)
            rootView?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE
            if (isUnlocked) return
            applyLockState(rootView)
        }


    }

    private fun applyLockState(rootView: View?) {

    }

    /**
     * Premium users get no lock handling. While locked, the stored expiry is re-checked; while
     * unlocked, it is re-checked only once the timer has expired and the blur is still hidden.
     */
    override fun onResume() {
        super.onResume()
        Log.d("EngagementFragment", "onResume")
        if (!AppPreferences.get().getBoolean("IS_USER_PREMIUM", false)) {
            if (!isUnlocked) {
                updateLockState(view)
            } else {
                if (!AppPreferences.get().getBoolean("IS_USER_PREMIUM", false) && timerExpired) {
                    if (view?.findViewById<BlurView>(ViewIds.blurView)?.visibility == View.GONE)
                        updateLockState(view)
                }
            }
        }

        // load the template ad
        AdsHelper.loadTemplateAd(
            getCachedView(ViewIds.my_template) as TemplateView?,
            context
        )

    }

    /**
     * Memoizes findViewById results per id; a null lookup is not stored, so it is retried on the
     * next call.
     */
    private fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    /**
     * Any earlier timer is cancelled first so only one countdown ever updates the label. Ticks
     * each second; with 125000 ms left, minutes = 125 / 60 = 2 and seconds = 125 % 60 = 5, shown
     * as "02:05".
     */
    fun startUnlockTimer(millisInFuture: Long) {
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                timerExpired = false
                // The callbacks can fire after the fragment is detached, so the UI is touched only
                // while it is still added and not being removed.
                if (isAdded && !isRemoving) {
                    requireActivity().runOnUiThread {
                        val minutes = millisUntilFinished / 1000 / 60
                        val seconds = millisUntilFinished / 1000 % 60

                        view?.findViewById<TextView>(ViewIds.task_timer)?.text =
                            String.format("%02d:%02d", minutes, seconds)
                    }
                }
            }

            // Relocks the content: scrolls back to the top before disabling scrolling so the blur
            // covers the view from its start.
            override fun onFinish() {
                timerExpired = true
                if (isAdded && !isRemoving) {
                    requireActivity().runOnUiThread {
                        view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.scrollTo(0, 0)
                        view?.findViewById<LockableNestedScrollView>(ViewIds.scroller)?.setScrollingEnabled(false)
                        view?.findViewById<BlurView>(ViewIds.blurView)?.visibility = View.VISIBLE
                        applyLockState(view)
                    }

                }
            }
        }
        // Marked as running before the first tick so an onResume right after starting does not
        // treat the timer as expired.
        timerExpired = false
        countDownTimer?.start()
    }

    /**
     * Keyed by view id; cleared in onDestroyView so views from a destroyed layout are not
     * returned.
     */
    private var viewCache = HashMap<Int, View?>()
    /**
     * A function object passed as the callback to BaseActivity.showInterstitialAd; it holds the
     * fragment and its root view to apply the unlock.
     */
    private class UnlockCelebration(
        private val fragment: EngagementFragment,
        private val rootView: View
    ) : () -> Unit {
        override fun invoke() {
            // Hide lock UI
            rootView.findViewById<BlurView>(ViewIds.blurView).visibility = View.GONE

            // Show celebration
            val konfettiView = rootView.findViewById<KonfettiView>(ViewIds.viewKonfetti)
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

            // Enable scrolling
            rootView.findViewById<LockableNestedScrollView>(ViewIds.scroller).setScrollingEnabled(true)

            fragment.isUnlocked = true
            // Three minutes, i.e. 180000 ms, the same span written to preferences below, so a
            // later updateLockState resumes the same remaining time.
            fragment.startUnlockTimer(3 * 60 * 1000L)


            val unlockedUserPref = AppPreferences.get()
            // The expiry is stored as an absolute timestamp, not a duration, so the remaining time
            // can be computed after the fragment is recreated.
            unlockedUserPref.putLong(
                "EngagementUnlockTime",
                System.currentTimeMillis() + (3 * 60 * 1000)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuses an already-built root view, so inflation, blur setup and listener wiring happen
        // only once per view instance.
        var rootView = rootView
        if (rootView != null) return rootView

        rootView = inflater.inflate(R.layout.fragment_engagement, container, false)



        if (!AppPreferences.get().getBoolean("IS_USER_PREMIUM", false)) {

            val blurView = rootView.findViewById<BlurView>(ViewIds.blurView)

            // The blur samples the rr layout and redraws automatically, so the content underneath
            // stays blurred as it changes.
            blurView.setupWith(rootView.findViewById<RelativeLayout>(ViewIds.rr) as ViewGroup)
                .setFrameClearDrawable(rootView.findViewById<RelativeLayout>(ViewIds.rr).background)
                .setBlurAlgorithm(RenderScriptBlur(context))
                .setBlurRadius(25f)
                .setBlurAutoUpdate(true)

            rootView.findViewById<Button>(ViewIds.btn_unlock).setOnClickListener {
                // Guarded so a click after detachment does not crash in requireActivity.
                if (isAdded)
                    (requireActivity() as BaseActivity).showInterstitialAd(
                        UnlockCelebration(
                            this,
                            rootView
                        )
                    )

            }
        }
        else{
            // Premium users see the content directly: the blur and the lock timer row are hidden
            // and scrolling is enabled.
            rootView.findViewById<BlurView>(ViewIds.blurView).visibility = View.GONE
            rootView.findViewById<RelativeLayout>(ViewIds.lyt_lock_time).visibility = View.GONE
            rootView.findViewById<LockableNestedScrollView>(ViewIds.scroller).setScrollingEnabled(true)
        }

        // The order of this list is the order in which the adapter shows the analytics rows.
        val analyticsList = listOf(
            AnalyticsType.MOST_LIKE,
            AnalyticsType.MOST_COMMENT,
            AnalyticsType.MOST_LIKE_NOT_FOLLOW,
            AnalyticsType.MOST_COMMENT_NOT_FOLLOW,
            AnalyticsType.LEAST_LIKE,
            AnalyticsType.LEAST_COMMENT,
            AnalyticsType.NOT_FOLLOW_FOLLOWINGS,
            AnalyticsType.NOT_YOU_FOLLOW_FOLLOWERS
        )

        val analyticsRV = rootView.findViewById<RecyclerView>(ViewIds.recyclerview_list)

        analyticsRV?.adapter = AnalyticsAdapter(
            analyticList = analyticsList,
            viewModel = viewModel,
            context = requireActivity(),
            navigation = findNavController(),
        ) {

        }

        // Refresh the list when loading ends
        if (isAdded && activity != null) {
            // Observed with this fragment as lifecycle owner, so the observer lives as long as the
            // fragment and not just this view.
            BaseActivity.loadingState.observe(
                this
            ) { isLoading ->
                if (!isLoading && isAdded) {
                    // When loading ends, the whole list is rebound with the new data.
                    analyticsRV?.adapter?.notifyDataSetChanged()
                }
            }
        }



        return rootView

    }

    /**
     * Drops cached view references along with the destroyed view hierarchy.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }
}
