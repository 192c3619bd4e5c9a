/*
 * Stand-in for Google Play Billing's BillingClient (v3 API; there is no Play Store here).
 * Does, in memory: connects at once (setup finished reported on the main thread, like every
 * listener here); lists each product asked for with the one price of its test store, so a purchase
 * screen can show plans; keeps the purchases of the account and acknowledges them.
 * Answers unpaid: the account holds no purchase and no payment can be made, so a billing flow ends
 * as USER_CANCELED. Only a test's own call to setTestPurchase() gives the account a purchase; a
 * billing flow for that product then completes with it (OK).
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class BillingClient {

    /** The price of every product of the test store. */
    private static final String TEST_PRICE = "$0.99";

    /** The purchases the Play account holds (shared by all clients, like the account). */
    private static final List<Purchase> purchases = new ArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook, for tests only: the account holds a purchase of {@code sku} (a subscription,
     * purchased, not yet acknowledged), or nothing at all for null.
     */
    public static synchronized void setTestPurchase(String sku) {
        purchases.clear();
        if (sku != null) {
            purchases.add(new Purchase(sku, UUID.randomUUID().toString(), "GPA." + UUID.randomUUID(), false));
        }
    }

    private static synchronized Purchase purchaseOf(String sku) {
        for (Purchase purchase : purchases) {
            if (purchase.getSku().equals(sku)) {
                return purchase;
            }
        }
        return null;
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, ""));
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!ready) {
            return new Purchase.PurchasesResult(null);
        }
        synchronized (BillingClient.class) {
            return new Purchase.PurchasesResult(SkuType.SUBS.equals(skuType) ? new ArrayList<>(purchases) : new ArrayList<>());
        }
    }

    /**
     * The activity is ignored and no purchase screen is shown. For a product the account already
     * holds, this stub reports OK with that purchase, where Play Billing answers
     * ITEM_ALREADY_OWNED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) {
            return new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
        }
        Purchase purchase = purchaseOf(params.skuDetails.getSku());
        if (purchase != null) {
            List<Purchase> bought = new ArrayList<>(Collections.singletonList(purchase));
            mainHandler.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.OK, ""), bought));
        } else {
            mainHandler.post(() -> listener.onPurchasesUpdated(
                    new BillingResult(BillingResponseCode.USER_CANCELED, "No payment can be made here."), null));
        }
        return new BillingResult(BillingResponseCode.OK, "");
    }

    /** For querySkuDetails() of the billing-ktx stand-in. */
    SkuDetailsResult skuDetailsFor(SkuDetailsParams params) {
        if (!ready) {
            return new SkuDetailsResult(new BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected."), null);
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.skusList) {
            details.add(new SkuDetails(sku, TEST_PRICE));
        }
        return new SkuDetailsResult(new BillingResult(BillingResponseCode.OK, ""), details);
    }

    /** For acknowledgePurchase() of the billing-ktx stand-in. */
    BillingResult acknowledge(String purchaseToken) {
        synchronized (BillingClient.class) {
            for (int i = 0; i < purchases.size(); i++) {
                Purchase purchase = purchases.get(i);
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    purchases.set(i, new Purchase(purchase.getSku(), purchaseToken, purchase.getOrderId(), true));
                    return new BillingResult(BillingResponseCode.OK, "");
                }
            }
        }
        return new BillingResult(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with this token.");
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SkuType {
        String SUBS = "subs";
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        private Builder() {
        }

        /**
         * This does nothing here; in Play Billing, build() throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * A null listener is accepted here; Play Billing's build() throws for it.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
