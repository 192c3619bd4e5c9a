/*
 * Stand-in for the Google Mobile Ads SDK's MobileAds (there is no ad server here). Does:
 * initialize() reports completion to its listener on the main thread, as the real SDK does.
 * Doesn't: start any ad network or mediation adapter. No ad stand-in in stubs/ ever fills an ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        InitializationStatus status = new InitializationStatus() {
        };
        new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(status));
    }
}
