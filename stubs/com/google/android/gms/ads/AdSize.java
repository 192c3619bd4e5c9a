/*
 * Stand-in for the Google Mobile Ads AdSize: the standard (320x50 dp) banner size asked of the
 * stand-in AdView, which never fills it, so the size carries no dimensions here.
 */
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
