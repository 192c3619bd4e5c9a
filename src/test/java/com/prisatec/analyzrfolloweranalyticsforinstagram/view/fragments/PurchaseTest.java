/*
 * Tests the purchase dialog as it appears over BaseActivity for a signed-in user. setUp empties
 * the Firestore documents and waits until the billing connection has stored a PURCHASE_SKU
 * preference. It then shows the dialog with two callbacks that write into the results and
 * adsOpened fields. Each test clicks views by id and waits with until for the asynchronous
 * outcome: a callback value, a Firestore document, a toast or the dialog closing.
 * BillingClient.setTestPurchase picks what the billing flow reports as bought, and tearDown resets
 * it to null so each test starts unpaid.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments;

import static android.os.Looper.getMainLooper;
import static com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;

import com.android.billingclient.api.BillingClient;
import com.google.firebase.firestore.FirebaseFirestore;
import com.igpro.statistics.analyzing.R;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences;
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppTestSupport;
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds;
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The purchase dialog, shown as HomeFragment shows it, on the app's billing connection (which answers unpaid). */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final AppTestSupport app = new AppTestSupport();
    /**
     * Holds each value passed to the paid callback, in order; the paid test expects exactly one
     * true.
     */
    private final List<Boolean> results = new ArrayList<>();
    /**
     * Counts calls of the second callback, which the dialog's second button triggers.
     */
    private int adsOpened;
    private BaseActivity host;
    private DialogFragment dialog;
    private View view;

    @Before
    public void setUp() throws Exception {
        app.start();
        app.signIn();
        // Cleared before the activity is built, so a purchase document found later can only come
        // from the running test.
        purchaseRecords().clear();
        host = Robolectric.buildActivity(BaseActivity.class).setup().get();
        // the app's billing connection has loaded the plans and found no purchase
        until(() -> AppPreferences.get().getString("PURCHASE_SKU", null) != null);
        // Both callbacks are Kotlin function types, so the lambdas must return Unit.INSTANCE.
        dialog = PurchaseDialogFragment.FACTORY.newInstance(paid -> {
            results.add(paid);
            return Unit.INSTANCE;
        }, () -> {
            adsOpened++;
            return Unit.INSTANCE;
        });
        dialog.show(host.getSupportFragmentManager(), "show");
        // Idling the main looper runs the pending fragment transaction, so requireView below has a
        // view and does not throw.
        shadowOf(getMainLooper()).idle();
        view = dialog.requireView();
    }

    @After
    public void tearDown() throws Exception {
        // Reset so that a test purchase set by one test does not make the next test's billing
        // answer paid.
        BillingClient.setTestPurchase(null);
        app.stop();
    }

    /** The documents the stand-in Firestore holds, by path. */
    @SuppressWarnings("unchecked")
    private static Map<String, Map<String, Object>> purchaseRecords() throws Exception {
        // Reads FirebaseFirestore's private documents field by reflection; the map is returned as
        // it is held, so clear() in setUp empties the instance's own documents.
        Field documents = FirebaseFirestore.class.getDeclaredField("documents");
        documents.setAccessible(true);
        return (Map<String, Map<String, Object>>) documents.get(FirebaseFirestore.getInstance());
    }

    @Test
    public void aPaidPlanMakesTheUserPremiumAndIsRecorded() throws Exception {
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.lyt_subtypes).getVisibility());

        // Set before any click, so the billing flow started by the button reports this SKU as
        // bought.
        BillingClient.setTestPurchase("premium_3_months");
        // The third plan is the one selected, which is why the record below must name the "3
        // months" packet.
        view.findViewById(ViewIds.lyt_item3).performClick();
        view.findViewById(ViewIds.lyt_button).performClick();
        // Waits for all three effects together: the callback fired, the purchase document was
        // written and the dialog removed itself.
        until(() -> !results.isEmpty() && purchaseRecords().containsKey("app_purchase/1") && !dialog.isAdded());

        assertEquals(List.of(true), results);
        assertTrue(AppPreferences.get().getBoolean("IS_USER_PREMIUM", false));
        assertEquals("premium_3_months", AppPreferences.get().getString("PURCHASE_SKU", ""));
        Map<String, Object> record = purchaseRecords().get("app_purchase/1");
        assertEquals("premium_3_months", record.get("skuId"));
        assertEquals("3 months", record.get("packet"));
        assertEquals(AppTestSupport.ME, record.get("userId"));
    }

    @Test
    public void anUnpaidPlanChangesNothingAndTheSecondButtonOpensTheAd() throws Exception {
        // No test purchase is set here, so billing answers unpaid and the dialog shows the
        // purchase_error toast instead of calling back.
        view.findViewById(ViewIds.lyt_button).performClick();
        String error = host.getString(R.string.purchase_error);
        until(() -> error.equals(ShadowToast.getTextOfLatestToast()));

        assertFalse(AppPreferences.get().getBoolean("IS_USER_PREMIUM", false));
        assertEquals("", AppPreferences.get().getString("PURCHASE_SKU", ""));
        assertTrue(results.isEmpty());
        assertFalse(purchaseRecords().containsKey("app_purchase/1"));

        // The second button is checked only after the failed purchase, showing that it still works
        // on an unpaid dialog; it calls the ad callback once and closes the dialog.
        view.findViewById(ViewIds.lyt_button_2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, adsOpened);
        assertFalse(dialog.isAdded());
    }

    @Test
    public void theLinksOpenThePrivacyAndTheTermsPages() {
        view.findViewById(ViewIds.txt_privacy).performClick();
        view.findViewById(ViewIds.txt_terms).performClick();
        // Idling attaches the child dialogs tagged "privacy" and "terms" so loadedUrl can find
        // them.
        shadowOf(getMainLooper()).idle();

        assertEquals(host.getString(R.string.privacy_policy_url), loadedUrl("privacy"));
        assertEquals(host.getString(R.string.terms_conditions_url), loadedUrl("terms"));
    }

    private String loadedUrl(String tag) {
        // The child fragment is looked up by the tag the link click used; a missing tag gives null
        // and the next line fails.
        DialogFragment page = (DialogFragment) dialog.getChildFragmentManager().findFragmentByTag(tag);
        WebView webView = page.requireView().findViewById(ViewIds.webview);
        return shadowOf(webView).getLastLoadedUrl();
    }
}
