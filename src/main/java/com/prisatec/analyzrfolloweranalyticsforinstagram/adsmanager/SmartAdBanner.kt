/*
 * Hosts one banner at a time. loadAd builds a fresh banner view with the unit id from resources,
 * swaps it in for any earlier banner, and then requests an ad. The listener then shows or hides
 * this frame according to the load result.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.igpro.statistics.analyzing.R

/**
 * A banner ad's place in a layout: loadAd() puts a banner in it, and the place stays hidden unless
 * one loads.
 */
class SmartAdBanner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun loadAd() {
        val adView = AdView(context)
        adView.setAdSize(AdSize.BANNER)
        adView.setAdUnitId(context.getString(R.string.admob_banner_addunit_id))
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                visibility = View.GONE
            }
        })
        // Clears the previous banner, so repeated calls leave only one.
        removeAllViews()
        addView(adView)
        adView.loadAd(AdHelper.createAdRequest())
    }
}
