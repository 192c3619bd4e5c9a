/*
 * Stand-in for the Google Mobile Ads listener told (on the main thread) when the stand-in
 * MobileAds.initialize() has finished.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
