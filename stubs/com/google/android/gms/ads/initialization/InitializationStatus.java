/*
 * Stand-in for the Google Mobile Ads initialization status. The stand-in SDK starts no adapters
 * and the app reads nothing from the status, so it carries nothing.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
