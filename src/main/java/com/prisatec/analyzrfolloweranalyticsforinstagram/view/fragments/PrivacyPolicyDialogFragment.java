package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.igpro.statistics.analyzing.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivacyPolicyDialogFragment extends DialogFragment {
    public static final Factory FACTORY = new Factory(null);
    public static final Factory factory = FACTORY;
    private int pageType;
    private HashMap _$_findViewCache;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PrivacyPolicyDialogFragment newInstance(int i2) {
            PrivacyPolicyDialogFragment privacyPolicyDialogFragment = new PrivacyPolicyDialogFragment();
            privacyPolicyDialogFragment.setPageType(i2);
            return privacyPolicyDialogFragment;
        }

        public final PrivacyPolicyDialogFragment create(int i2) {
            return newInstance(i2);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.pageType = requireArguments().getInt("pageType");
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int i2;
        View inflate = layoutInflater.inflate(R.layout.fragment_privacy_policy, viewGroup, false);
        WebView webView;
        // page type 1 shows the privacy policy, anything else the terms and conditions
        if (this.pageType == 1) {
            TextView textView = (TextView) inflate.findViewById(ViewIds.tv_main_tool_fullname);
            textView.setText(getString(R.string.purchase_dialog_privacy));
            webView = (WebView) inflate.findViewById(ViewIds.webview);
            i2 = R.string.privacy_policy_url;
        } else {
            TextView textView2 = (TextView) inflate.findViewById(ViewIds.tv_main_tool_fullname);
            textView2.setText(getString(R.string.purchase_dialog_terms));
            webView = (WebView) inflate.findViewById(ViewIds.webview);
            i2 = R.string.terms_conditions_url;
        }
        webView.loadUrl(getString(i2));
        WebView webView2 = (WebView) inflate.findViewById(ViewIds.webview);
        WebSettings settings = webView2.getSettings();
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(true);
        ((ImageView) inflate.findViewById(ViewIds.nav_menu)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyPolicyDialogFragment.this.dismiss();
            }
        });
        return inflate;
    }

    public void clearCachedViews() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public final void setPageType(int i2) {
        this.pageType = i2;
        Bundle arguments = new Bundle();
        arguments.putInt("pageType", i2);
        setArguments(arguments);
    }
}
