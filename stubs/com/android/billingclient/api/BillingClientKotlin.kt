/*
 * Stand-in for Google Play Billing's billing-ktx: the suspend forms of the product query and of
 * the acknowledgement, answered in memory by the stand-in BillingClient.
 */
package com.android.billingclient.api

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: MutableList<SkuDetails>?)

/**
 * This answers at once on the calling thread; billing-ktx suspends until the Play Store replies.
 */
suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = skuDetailsFor(params)

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    acknowledge(params.purchaseToken)
