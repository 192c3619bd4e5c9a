/*
 * Stand-in for the Google Mobile Ads RewardItem: the reward a rewarded ad grants. The stand-in
 * RewardedAd never grants one, so no instance ever exists.
 */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
    int getAmount();
}
