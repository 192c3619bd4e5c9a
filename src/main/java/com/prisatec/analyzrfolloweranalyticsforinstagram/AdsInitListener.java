/*
 * Singleton completion callback handed to MobileAds.initialize; it receives the initialization
 * status and does nothing with it.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class AdsInitListener implements OnInitializationCompleteListener {

    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
    }
}
