/*
 * Stand-in for the Google Mobile Ads AdListener (banner, interstitial and native loads). The
 * stand-in loaders only ever call onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL), on the main
 * thread; the other callbacks exist so that listeners can override them.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
