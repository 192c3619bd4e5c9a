/*
 * Stand-in for play-services-base's GoogleApiAvailability. This host has no Google Play services
 * APK; the Play services the app uses (billing, ads, Firebase) are the stand-ins in stubs/, which
 * are always present. So isGooglePlayServicesAvailable() answers ConnectionResult.SUCCESS.
 * (ConnectionResult is the real one, from play-services-basement.)
 */
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    private GoogleApiAvailability() {
    }

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }
}
