/*
 * Stand-in for the Google Mobile Ads RewardedAdCallback: the stand-in RewardedAd only ever calls
 * onRewardedAdFailedToShow(ERROR_CODE_NOT_READY), on the main thread, since no ad ever loads.
 */
package com.google.android.gms.ads.rewarded;

public abstract class RewardedAdCallback {

    public static final int ERROR_CODE_NOT_READY = 2;

    public void onRewardedAdClosed() {
    }

    public abstract void onUserEarnedReward(RewardItem reward);

    public void onRewardedAdFailedToShow(int errorCode) {
    }
}
