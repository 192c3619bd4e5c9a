/*
 * Stand-in for Google Play Billing's BillingClientStateListener: told (on the main thread) when
 * the stand-in BillingClient has connected. The stand-in never disconnects.
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
