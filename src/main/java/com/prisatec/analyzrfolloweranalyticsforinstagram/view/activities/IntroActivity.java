/*
 * Shows the intro layout; tapping the login area opens LoginActivity. Views are fetched through a
 * lazy id-to-view cache that looks each id up once and reuses the result.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;

import java.util.HashMap;

public final class IntroActivity extends BaseActivity {

    private HashMap viewCache;

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(com.igpro.statistics.analyzing.R.layout.activity_intro);
        // The cache is used only after setContentView, so the lookup finds the login layout in the
        // inflated view tree.
        this.findCachedView(ViewIds.layoutLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                IntroActivity.this.startActivity(new Intent(IntroActivity.this, LoginActivity.class));
            }
        });
    }
}
