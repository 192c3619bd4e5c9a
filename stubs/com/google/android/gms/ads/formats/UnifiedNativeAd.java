/*
 * Stand-in for the Google Mobile Ads UnifiedNativeAd: the type a native ad would have and the
 * texts a template shows from it. The stand-in AdLoader never fills, so no instance ever exists.
 */
package com.google.android.gms.ads.formats;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
