/*
 * Displays a native ad inside a fixed layout. The constructor inflates native_ad_template into
 * this frame and keeps references to the ad view and its three text parts. setNativeAd copies the
 * ad's headline, body and call to action into those parts and then hands the ad to the
 * UnifiedNativeAdView.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.igpro.statistics.analyzing.R;

/**
 * Shows a native ad in a fixed template: its headline, body and call to action.
 */
public class TemplateView extends FrameLayout {

    /**
     * Found in the inflated template; setNativeAd passes the ad to it.
     */
    private final UnifiedNativeAdView nativeAdView;
    private final TextView headlineView;
    private final TextView bodyView;
    private final Button callToActionView;

    public TemplateView(Context context) {
        // For code that creates the view directly; it delegates with no attributes.
        this(context, null);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the template's views become children of this frame and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.native_ad_template, this, true);
        nativeAdView = findViewById(R.id.native_ad_view);
        headlineView = findViewById(R.id.ad_headline);
        bodyView = findViewById(R.id.ad_body);
        callToActionView = findViewById(R.id.ad_call_to_action);
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        // A text the ad does not provide reaches setText as null, which the TextView shows as
        // empty.
        headlineView.setText(nativeAd.getHeadline());
        bodyView.setText(nativeAd.getBody());
        callToActionView.setText(nativeAd.getCallToAction());
        // The ad is handed to the ad view after the texts are filled, so it is registered with the
        // view already showing its assets.
        nativeAdView.setNativeAd(nativeAd);
    }
}
