package com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.prisatec.analyzrfolloweranalyticsforinstagram.widgets.TemplateView;
import com.google.android.gms.ads.b;
import com.google.android.gms.ads.c_2;
import com.google.android.gms.ads.d_2;
import com.igpro.statistics.analyzing.R;

public class AdsHelper {

    /**
     * Builds a new loader on every call, using the ad unit id from resources. Nothing is cached
     * between calls.
     */
    public static void loadNativeAd(TemplateView adTemplate, Context context) {
        String adUnitId = context.getString(R.string.admob_native_adunit_id);
        c_2.a builer = new c_2.a(context, adUnitId);
        // The template becomes VISIBLE only here. If no ad arrives, it keeps whatever visibility
        // it had.
        builer.e(nativeAd -> {
            adTemplate.setVisibility(View.VISIBLE);
            adTemplate.setNativeAd(nativeAd);
        });
        builer.f(new b() {
            @Override
            public void g(int i) {
                super.g(i);
                // The code is appended without a separator, so code 3 logs "onAdFailedToLoad3".
                Log.d("NativeAdsHelper", "onAdFailedToLoad" + i);
            }

            @Override
            public void j() {
                super.j();
            }

            @Override
            public void w() {
                super.w();
                Log.d("NativeAdsHelper", "onAdClicked");
            }
        });

        c_2 adLoader = builer.a();
        adLoader.a(new d_2.a().d());
    }

}
