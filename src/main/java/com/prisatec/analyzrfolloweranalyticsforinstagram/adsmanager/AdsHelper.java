/*
 * Loads one native ad from the ad unit id in resources and shows it in a given TemplateView. The
 * template is made visible only when an ad arrives. A failed load leaves the template as it was
 * and only logs the error code. The three other public methods delegate to loadNativeAd unchanged.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.prisatec.analyzrfolloweranalyticsforinstagram.widgets.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.igpro.statistics.analyzing.R;

public class AdsHelper {

    public static void loadNativeAd(TemplateView adTemplate, Context context) {
        String adUnitId = context.getString(R.string.admob_native_adunit_id);
        AdLoader.Builder builer = new AdLoader.Builder(context, adUnitId);
        // Called on success with the loaded ad; this is the only place the template is made
        // visible.
        builer.forUnifiedNativeAd(nativeAd -> {
            adTemplate.setVisibility(View.VISIBLE);
            adTemplate.setNativeAd(nativeAd);
        });
        builer.withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                Log.d("NativeAdsHelper", "onAdFailedToLoad" + errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                Log.d("NativeAdsHelper", "onAdClicked");
            }
        });

        AdLoader adLoader = builer.build();
        // Starts the request and returns at once; the callbacks above run later.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    // The names the insight tabs call loadNativeAd by.
    public static void loadTemplateAd(TemplateView adTemplate, Context context) {
        loadNativeAd(adTemplate, context);
    }

    public static void loadTemplate(TemplateView adTemplate, Context context) {
        loadNativeAd(adTemplate, context);
    }

    public static void showTemplate(TemplateView adTemplate, Context context) {
        loadNativeAd(adTemplate, context);
    }

}
