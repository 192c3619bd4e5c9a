package com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Rewarded ads: show() loads one and shows it as soon as it has loaded.
 */
object RewardedAds {
    interface RewardedAdListener {
        /** The ad did not load or could not be shown; failType is the SDK's error code. */
        fun onAwardFail(failType: Int)

        /**
         * success: the user earned the reward (of amountRewarded); closed: the ad has been closed,
         * false while it is still on screen.
         */
        fun onAwarded(amountRewarded: Int, success: Boolean, closed: Boolean)
    }

    /** A null request means AdHelper's default one. */
    fun show(activity: Activity, id: Int, adUnitId: String, request: AdRequest?, listener: RewardedAdListener) {
        val rewardedAd = RewardedAd(activity, adUnitId)
        rewardedAd.loadAd(request ?: AdHelper.createAdRequest(), object : RewardedAdLoadCallback() {
            override fun onRewardedAdLoaded() {
                // A fresh flag for each shown ad. It stops the close callback from reporting an
                // unrewarded result after a reward was already reported.
                var earned = false
                rewardedAd.show(activity, object : RewardedAdCallback() {
                    override fun onUserEarnedReward(reward: RewardItem) {
                        earned = true
                        // The reward arrives while the ad is still on screen, hence closed is
                        // false. After a reward, the later close reports nothing.
                        listener.onAwarded(reward.amount, true, false)
                    }

                    override fun onRewardedAdClosed() {
                        // Closing without a reward reports amount 0, success false and closed
                        // true.
                        if (!earned) listener.onAwarded(0, false, true)
                    }

                    // A failure to show and a failure to load both reach onAwardFail with the
                    // SDK's code. The caller cannot tell the two apart.
                    override fun onRewardedAdFailedToShow(errorCode: Int) = listener.onAwardFail(errorCode)
                })
            }

            override fun onRewardedAdFailedToLoad(errorCode: Int) {
                Log.d("RewardedAds", "ad $id failed to load: $errorCode")
                listener.onAwardFail(errorCode)
            }
        })
    }
}
