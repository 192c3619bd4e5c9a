/*
 * Stand-in for the Google Mobile Ads InterstitialAd (v19 API). Does: loadAd() reports "no fill" to
 * the AdListener on the main thread; show() then does nothing. Doesn't: ever load or show an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Without a unit id, the real one throws.
     */
    public void loadAd(AdRequest request) {
        AdListener listener = adListener;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
        }
    }

    public void show() {
        Log.w("Ads", "The interstitial has not loaded.");
    }
}
