package com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager

import android.app.Activity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

/**
 * Full-screen ads: show() loads one and shows it as soon as it has loaded.
 */
object InterstitialAds {
    /** Each callback gets the id the ad was shown with. */
    interface InterstitialAdListener {
        fun onAdClosed(id: Int)
        fun onAdFailed(id: Int)
        fun onAdShown(id: Int)
    }

    /**
     * A null request means AdHelper's default one; with showLoading a loading dialog covers the
     * screen until the ad has loaded or failed. An owner AdHelper's policy excludes gets no ad
     * (onAdFailed).
     */
    fun show(activity: Activity, id: Int, adUnitId: String, request: AdRequest?, showLoading: Boolean, listener: InterstitialAdListener) {
        // When the policy refuses, onAdFailed is called before show() returns, and no dialog or ad
        // request is made.
        if (!AdHelper.shouldShowAd(activity)) {
            listener.onAdFailed(id)
            return
        }
        val loadingDialog = if (showLoading) AdHelper.showLoadingDialog(activity) else null
        val interstitialAd = InterstitialAd(activity)
        interstitialAd.setAdUnitId(adUnitId)
        interstitialAd.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // The dialog is dismissed before the ad covers the screen.
                loadingDialog?.dismiss()
                interstitialAd.show()
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                loadingDialog?.dismiss()
                listener.onAdFailed(id)
            }

            // A failed load never reaches onAdShown or onAdClosed. A caller waiting for the ad to
            // end must also treat onAdFailed as the end.
            override fun onAdOpened() = listener.onAdShown(id)

            override fun onAdClosed() = listener.onAdClosed(id)
        })
        interstitialAd.loadAd(request ?: AdHelper.createAdRequest())
    }
}
