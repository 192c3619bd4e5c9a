/*
 * Full-screen dialog that shows either the privacy policy or the terms page in a WebView, under a
 * matching title, with a control that closes it. The Factory calls setPageType, which stores the
 * page type both in a field and in the arguments Bundle. onCreate reads it back from the
 * arguments, so the choice survives the fragment being recreated. onStart stretches the dialog
 * window to fill the screen.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.igpro.statistics.analyzing.R;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PrivacyPolicyDialogFragment extends DialogFragment {
    public static final Factory FACTORY = new Factory(null);
    /**
     * Same instance as FACTORY, so both names create identical dialogs.
     */
    public static final Factory factory = FACTORY;
    private int pageType;
    private HashMap viewCache;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        public final PrivacyPolicyDialogFragment newInstance(int pageType) {
            PrivacyPolicyDialogFragment privacyPolicyDialogFragment = new PrivacyPolicyDialogFragment();
            privacyPolicyDialogFragment.setPageType(pageType);
            return privacyPolicyDialogFragment;
        }

        public final PrivacyPolicyDialogFragment create(int pageType) {
            return newInstance(pageType);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // requireArguments throws if setPageType was never called. When the key is missing, getInt
        // yields 0, which selects the terms page.
        this.pageType = requireArguments().getInt("pageType");
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        setCancelable(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        int urlId;
        View root = layoutInflater.inflate(R.layout.fragment_privacy_policy, viewGroup, false);
        WebView webView;
        // page type 1 shows the privacy policy, anything else the terms and conditions
        if (this.pageType == 1) {
            TextView textView = root.findViewById(ViewIds.tv_main_tool_fullname);
            textView.setText(getString(R.string.purchase_dialog_privacy));
            webView = root.findViewById(ViewIds.webview);
            urlId = R.string.privacy_policy_url;
        } else {
            TextView textView = root.findViewById(ViewIds.tv_main_tool_fullname);
            textView.setText(getString(R.string.purchase_dialog_terms));
            webView = root.findViewById(ViewIds.webview);
            urlId = R.string.terms_conditions_url;
        }
        // The URL comes from a string resource, so it can vary by locale or build configuration.
        webView.loadUrl(getString(urlId));
        WebSettings settings = webView.getSettings();
        // With a wide viewport and overview mode off, the page lays out at its own viewport width
        // and is not zoomed out to fit its content.
        settings.setLoadWithOverviewMode(false);
        settings.setUseWideViewPort(true);
        root.findViewById(ViewIds.nav_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                PrivacyPolicyDialogFragment.this.dismiss();
            }
        });
        return root;
    }

    public void clearCachedViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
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
        // getDialog returns null when the fragment is not shown as a dialog, and the window can be
        // null before attachment. Both cases keep the default size.
        if (dialog == null || (window = dialog.getWindow()) == null) {
            return;
        }
        // The default dialog window wraps its content. It is set here because the window exists by
        // onStart.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Must run before the fragment is added. setArguments throws once the fragment's state has
     * been saved.
     */
    public final void setPageType(int pageType) {
        this.pageType = pageType;
        Bundle arguments = new Bundle();
        arguments.putInt("pageType", pageType);
        setArguments(arguments);
    }
}
