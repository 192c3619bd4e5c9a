/*
 * Stand-in for the Google Mobile Ads UnifiedNativeAdView: the container a native ad is shown in,
 * here a plain FrameLayout. setNativeAd() registers nothing (the real view tracks clicks and
 * impressions); as the stand-in AdLoader never fills, it is never given an ad anyway.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class UnifiedNativeAdView extends FrameLayout {

    public UnifiedNativeAdView(Context context) {
        super(context);
    }

    public UnifiedNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeAd(UnifiedNativeAd ad) {
    }
}
