/*
 * Stand-in for the Google Mobile Ads RewardedAdLoadCallback: the stand-in RewardedAd only ever
 * calls onRewardedAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL), on the main thread.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdLoadCallback {

    public void onRewardedAdLoaded() {
    }

    public void onRewardedAdFailedToLoad(int errorCode) {
    }
}
