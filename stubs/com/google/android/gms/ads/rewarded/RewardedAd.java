/*
 * Stand-in for the Google Mobile Ads RewardedAd (v19 API). Does: loadAd() reports "no fill" to
 * its callback on the main thread, and show() reports "not ready" to its callback on the main
 * thread. Doesn't: ever load an ad or grant a reward.
 */
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedAd {

    public RewardedAd(Context context, String adUnitId) {
    }

    public void loadAd(AdRequest request, RewardedAdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void show(Activity activity, RewardedAdCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_NOT_READY));
    }
}
