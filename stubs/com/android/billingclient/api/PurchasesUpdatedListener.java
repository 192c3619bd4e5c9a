/*
 * Stand-in for Google Play Billing's PurchasesUpdatedListener: told (on the main thread) how a
 * billing flow of the stand-in BillingClient ended, with the purchases it made (or null).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
