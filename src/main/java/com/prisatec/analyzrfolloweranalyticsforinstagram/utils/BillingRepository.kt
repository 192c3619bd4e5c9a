/*
 * Wraps the Play Billing client in one shared instance that connects, loads subscription details,
 * reads owned subscriptions and stores premium state in AppPreferences. startConnection checks
 * Play services, stores a connection callback and builds the client. Once setup succeeds, a
 * coroutine loads SkuDetails for the resource product ids and then queries owned subscriptions.
 * handlePurchase keeps purchased items whose sku is in that list, writes IS_USER_PREMIUM and
 * PURCHASE_SKU, reports OK or ITEM_NOT_OWNED to both callbacks, then acknowledges purchases.
 * launchBillingFlow stores the purchase callback before opening the purchase screen, so
 * onPurchasesUpdated can route the result back.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.utils

import android.app.Activity
import android.app.Application
import android.util.Log
import android.widget.Toast
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.querySkuDetails
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.igpro.statistics.analyzing.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor means instances come only from getInstance, so every caller shares one
 * client, one set of callbacks and one skuDetails list.
 */
class BillingRepository private constructor(private val application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Assigned by initializeBillingClient; any method using it before startConnection has
     * succeeded would throw, which is why isReady checks isInitialized first.
     */
    private lateinit var billingClient: BillingClient
    /**
     * Stays null until a details query returns OK with a list, so isReady reports false until
     * then.
     */
    var skuDetails: MutableList<SkuDetails>? = null
        private set
    /**
     * Holds the sku of the first valid purchase handlePurchase saw; connectToPlayBillingService
     * reads it to answer without reconnecting.
     */
    private var purchasedSku: String? = null
    /**
     * One-shot: handlePurchase clears it after answering, and onPurchasesUpdated clears it for
     * results that never reach handlePurchase.
     */
    private var purchaseCallback: ((Int, Purchase?) -> Unit)? = null
    private var connectionCallback: ((Int) -> Unit)? = null
    var premium = false
        private set

    /**
     * handlePurchase counts a purchase only when its sku appears in this list.
     */
    private val productIds = application.resources.getStringArray(R.array.app_product_ids).toList()

    /**
     * Returns true when a new connection starts, and the result then arrives in
     * onBillingSetupFinished. When the client is already ready, it answers the connection callback
     * at once and returns false.
     */
    private fun connectToPlayBillingService(): Boolean {
        Log.d(
            "BillingRepository",
            "connectToPlayBillingService"
        )
        if (!billingClient.isReady) {
            billingClient.startConnection(this)
            return true
        }
        // For example, after handlePurchase has stored a sku, a second startConnection reports OK
        // without querying again.
        connectionCallback?.invoke(if (purchasedSku != null) BillingClient.BillingResponseCode.OK else BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
        return false
    }

    private fun initializeBillingClient() {
        // Each call builds a fresh client and replaces the previous one in billingClient.
        val builder = BillingClient.newBuilder(application.applicationContext)
            .enablePendingPurchases()
            .setListener(this)
        billingClient = builder.build()

        connectToPlayBillingService()
    }


    /**
     * Play calls this after launchBillingFlow. The response code decides whether the purchases are
     * handled, re-queried or only logged.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingResult,
        purchases: MutableList<Purchase>?
    ) {
        Log.i("BillingRepository", "ccc")
        Log.i("BillingRepository", "responseCode:${billingResult.responseCode}")
        val responseCode = billingResult.responseCode

        when (responseCode) {
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Log.i("BillingRepository", "bbb")
                Log.d("BillingRepository", billingResult.debugMessage)
                // The owned purchase is not in this result, so the code re-queries it, and
                // handlePurchase answers the waiting callback with it.
                GlobalScope.launch {
                    queryPurchasesAsync()
                }
            }

            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Toast.makeText(
                    application,
                    application.getString(R.string.purchase_error),
                    Toast.LENGTH_LONG
                ).show()
            }

            BillingClient.BillingResponseCode.OK -> {
                purchases?.apply {
                    // Copies the list into the HashSet that handlePurchase takes; duplicate
                    // entries collapse.
                    val args: HashSet<Purchase> = HashSet()
                    args.addAll(purchases)
                    GlobalScope.launch {
                        handlePurchase(args)
                    }
                }
            }

            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                connectToPlayBillingService()
            }

            else -> {
                Log.i("BillingRepository", "aaa")
                Log.i("BillingRepository", billingResult.debugMessage)

            }
        }
        // OK and ITEM_ALREADY_OWNED hand the purchase to handlePurchase, which answers the callback.
        if (responseCode != BillingClient.BillingResponseCode.OK && responseCode != BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED) purchaseCallback = null
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                Log.d("BillingRepository", "onBillingSetupFinished successfully")
                // Details load before purchases, so when handlePurchase fires the connection
                // callback, skuDetails is already set if its query succeeded; setSkuCallback
                // depends on this order.
                GlobalScope.launch {
                    val productIds = application.resources.getStringArray(R.array.app_product_ids)
                        .toList()

                    querySkuDetailsAsync(BillingClient.SkuType.SUBS, productIds)
                    queryPurchasesAsync()
                }
            }
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                Log.i("BillingRepository", "zzz")
                Log.d("BillingRepository", billingResult.debugMessage)
                connectionCallback?.invoke(billingResult.responseCode)
            }
            // No callback is invoked in this case, so a caller waiting on startConnection hears
            // nothing from this branch.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED -> {
                Log.i("BillingRepository", "xxx")
                Log.d("BillingRepository", billingResult.debugMessage)
            }
            else -> {
                Log.i("BillingRepository", "vvv")
                Log.d("BillingRepository", billingResult.debugMessage)
                connectionCallback?.invoke(billingResult.responseCode)
            }
        }
    }

    override fun onBillingServiceDisconnected() {
        Log.d(
            "BillingRepository",
            "onBillingServiceDisconnected"
        )
        connectToPlayBillingService()
    }


    /**
     * Runs on a GlobalScope coroutine, so both callbacks are invoked off the main thread unless
     * they were wrapped, as setSkuCallback does.
     */
    private suspend fun handlePurchase(purchases: HashSet<Purchase>) {
        // Purchases come from BillingClient#queryPurchases or the PurchasesUpdatedListener.

        val validPurchases = purchases.filter { purchase ->
            return@filter (purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                    && productIds.contains(purchase.sku))
        }

        Log.d("BillingRepository", "handlePurchase called. Size: ${validPurchases.size}")

        // For example, with one PENDING and one PURCHASED purchase whose sku is listed,
        // validPurchases has size 1 and the user is marked premium.
        if (validPurchases.isNotEmpty()) {
            AppPreferences.getInstance().putBoolean("IS_USER_PREMIUM", true)
            // With several valid purchases, only the first one's sku is kept and reported.
            purchasedSku = validPurchases[0].sku
            AppPreferences.getInstance().putString("PURCHASE_SKU", purchasedSku!!)
            Log.d("BillingRepository", "purchasedSku:$purchasedSku")
            connectionCallback?.invoke(BillingClient.BillingResponseCode.OK)
            purchaseCallback?.invoke(BillingClient.BillingResponseCode.OK, validPurchases.first())
        } else {
            // An empty set, as from a query that found nothing, clears the premium flag and sku in
            // preferences.
            AppPreferences.getInstance().putBoolean("IS_USER_PREMIUM", false)
            AppPreferences.getInstance().putString("PURCHASE_SKU", "")
            connectionCallback?.invoke(BillingClient.BillingResponseCode.ITEM_NOT_OWNED)
            purchaseCallback?.invoke(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, null)
        }
        // Cleared so a later background query cannot call a dialog that has already been answered.
        purchaseCallback = null

        // Loops over all purchases, not just validPurchases, so a purchased item whose sku is
        // outside productIds is also acknowledged.
        purchases.forEach { purchase ->
            Log.i("BillingRepository", "ddd")
            Log.d("BillingRepository", "${purchase.purchaseState}")

            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)

                withContext(Dispatchers.IO) {
                    billingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                }
            }
        }
    }

    /**
     * Only SUBS purchases are read. queryPurchases runs on the calling coroutine's thread, and its
     * result always goes through handlePurchase, even when the list is null.
     */
    private suspend fun queryPurchasesAsync() {
        Log.d("BillingRepository", "queryPurchasesAsync called")
        val purchasesResult = HashSet<Purchase>()

        val result = billingClient.queryPurchases(BillingClient.SkuType.SUBS)
        Log.d(
            "BillingRepository",
            "queryPurchasesAsync INAPP results: ${result.purchasesList?.size}"
        )
        result.purchasesList?.apply {
            purchasesResult.addAll(this)
        }
        handlePurchase(purchasesResult)
        premium = true
    }

    /**
     * Replaces skuDetails only on an OK response with a list; on failure, any earlier list is
     * kept.
     */
    private suspend fun querySkuDetailsAsync(
        @BillingClient.SkuType skuType: String,
        skuList: List<String>
    ) {
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(skuList).setType(skuType)
        // leverage querySkuDetails Kotlin extension function
        val skuDetailsResult = withContext(Dispatchers.IO) {
            billingClient.querySkuDetails(params.build())
        }

        Log.i("BillingRepository", "sku list responseCode:${skuDetailsResult.billingResult.responseCode}")
        Log.i("BillingRepository", "sku list size:${skuDetailsResult.skuDetailsList?.size}")
        Log.i("BillingRepository", "sku list skuDetailsResult:${skuDetailsResult}")

        // Process the result
        if (skuDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsResult.skuDetailsList != null) {
            skuDetails = skuDetailsResult.skuDetailsList
        }
    }


    /**
     * If activity or skuDetails is null, no flow starts, and the stored callback stays until the
     * next handlePurchase or non-OK update.
     */
    fun launchBillingFlow(
        activity: Activity?,
        skuDetails: SkuDetails?,
        onPurchaseCompleted: (Int, Purchase?) -> Unit
    ) {
        Log.i("BillingRepository", "Purchase  billing start")
        this.purchaseCallback = onPurchaseCompleted
        val billingParams = skuDetails?.let {
            BillingFlowParams
                .newBuilder()
                .setSkuDetails(it)
                .build()
        }
        Log.i("BillingRepository", "Purchase  billing start   aaa")
        if (activity != null && billingParams != null) {
            billingClient.launchBillingFlow(activity, billingParams)
        }
    }


    /**
     * Passing null drops any pending purchase result.
     */
    fun setPurchaseCallback(callback: ((Int, Purchase?) -> Unit)?) {
        purchaseCallback = callback
    }

    fun setConnectionCallback(callback: ((Int) -> Unit)?) {
        connectionCallback = callback
    }

    companion object {

        /**
         * Volatile, together with the synchronized second check below, keeps concurrent first
         * calls from building two repositories.
         */
        @Volatile
        private var instance: BillingRepository? = null

        /**
         * The application argument is used only on the first call; later calls return the existing
         * instance.
         */
        fun getInstance(application: Application): BillingRepository {
            return instance ?: synchronized(this) {
                instance ?: BillingRepository(application).also { instance = it }
            }
        }
    }

    /**
     * Each successful call replaces connectionCallback and rebuilds the client. Without Play
     * services, the caller gets -1 and no client is built.
     */
    fun startConnection(onComplete: (Int) -> Unit) {
        val status =
            GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application)
        if (status == ConnectionResult.SUCCESS) {
            connectionCallback = onComplete
            Log.d("BillingRepository", "startConnection")
            initializeBillingClient()
        } else {
            onComplete(-1)
        }
    }

    // Called by PurchaseDialogFragment: connected and the plans' details loaded
    fun isReady(): Boolean = ::billingClient.isInitialized && billingClient.isReady && skuDetails != null

    // OK (owned) or ITEM_NOT_OWNED once plans and purchases are loaded, on the main thread for the dialog's views
    fun setSkuCallback(callback: (Int) -> Unit) {
        // Replaces any callback set by startConnection and posts each result to the main looper,
        // because handlePurchase calls it from a background coroutine.
        connectionCallback = { responseCode ->
            android.os.Handler(android.os.Looper.getMainLooper()).post { callback(responseCode) }
        }
    }

}
