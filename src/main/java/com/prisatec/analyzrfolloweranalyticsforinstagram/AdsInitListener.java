package com.prisatec.analyzrfolloweranalyticsforinstagram;

import com.google.android.gms.ads.u.b;
import com.google.android.gms.ads.u.c_2;

/**
 * Callback passed at startup. It ignores the status it receives.
 */
final class AdsInitListener implements c_2 {

    public static final AdsInitListener INSTANCE = new AdsInitListener();

    @Override
    public final void a(b status) {
    }
}
