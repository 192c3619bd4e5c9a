/*
 * Stand-in for the Google Mobile Ads InterstitialAd (v19 API). Does: loadAd() reports "no fill" to
 * the AdListener on the main thread; isLoaded() stays false and show() then does nothing, as in
 * the real SDK. Doesn't: ever load or show an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId;
    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.w("Ads", "The interstitial has not loaded.");
    }
}
