/*
 * Shows a full-screen subscription dialog that lists prices for the product ids in a string array
 * resource, lets the user pick one of three plans, and starts a billing flow for the chosen id
 * through App.billingRepository. Prices are filled in right away when the repository reports
 * ready, or later from its SKU callback. A returned purchase sets IS_USER_PREMIUM, is reported to
 * resultCallback and is written to the Firestore collection app_purchase. onResume restarts
 * MainActivity as a fresh task whenever a PURCHASE_SKU preference is stored.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.view.fragments

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.prisatec.analyzrfolloweranalyticsforinstagram.App
import com.prisatec.analyzrfolloweranalyticsforinstagram.AppPreferences
import com.prisatec.analyzrfolloweranalyticsforinstagram.ViewIds
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.BaseActivity
import com.prisatec.analyzrfolloweranalyticsforinstagram.view.activities.MainActivity
import com.android.billingclient.api.SkuDetails
import com.igpro.statistics.analyzing.R
import com.kochava.base.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseDialogFragment : DialogFragment() {

    /**
     * Receives true when the billing flow returns a purchase object and false otherwise. Only
     * newInstance assigns it, so calling it on an instance built any other way throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var resultCallback : ((Boolean) -> Unit)
    /**
     * Called by the secondary button just before the dialog dismisses itself.
     */
    private lateinit var openAdCallback : (() -> Unit)
    /**
     * Snapshot of the repository's skuDetails, taken only when the SKU callback reports code 8.
     */
    private var products : List<SkuDetails>? = null

    private var cache: HashMap<Any, Any>? = null

    /**
     * Indexes sku_ids in the buy handler and picks the packet label in recordPurchase. Because it
     * starts at 1, buying without tapping an item uses sku_ids[1].
     */
    var selectedPlan = 1 // 0 - one week, 1 - one month, 2 - 3 months

    /**
     * Overwrites the document named after the current user id, so a later purchase replaces the
     * earlier record. With no current user the template yields the document id "null".
     */
    private fun recordPurchase(service:String?, amount:String?, purchaseToken:String?, orderId:String?, skuId:String?) {
        Log.d("Purchase:", "start purchase  ddd")
        // Any value other than 0 or 1 falls to the else branch, for example 2 gives "3 months".
        val packet = when(selectedPlan) {
            0 -> "1 week"
            1 -> "1 month"
            else -> "3 months"
        }
        val purchase = hashMapOf(
                "service" to service,
                "packet" to packet,
                "amount" to amount,
                "purchaseToken" to purchaseToken,
                "orderId" to orderId,
                "skuId" to skuId,
                "userId" to BaseActivity.currentUser()?.userId,
                "userName" to BaseActivity.currentUser()?.userName)
        // set replaces the whole document. The completion listener only logs, so a failed write is
        // not reported to the user.
        BaseActivity.firestoreDB.collection("app_purchase")
                .document("${BaseActivity.currentUser()?.userId}")
                .set(purchase)
                .addOnCompleteListener(PurchaseCompleteListener)
    }

    override fun onResume() {
        super.onResume()

        // A non-empty stored SKU is taken as a completed purchase.
        val purchaseSku = AppPreferences.getInstance().getString("PURCHASE_SKU", "")!!
        if (purchaseSku.isNotEmpty()) {
            Toast.makeText(context, "Successful purchase，You have become our VIP member！", Toast.LENGTH_LONG).show()

            // The coroutine switches to Main before touching context and activity. CLEAR_TASK with
            // NEW_TASK drops the back stack so MainActivity becomes the new root, and the host
            // activity is then finished.
            GlobalScope.launch {
                withContext(Dispatchers.Main)
                {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    activity?.finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // Done in onStart because the dialog window exists by then. Together with the style set in
        // onCreate, this makes the dialog fill the screen.
        dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    fun clearCache()
    {
        cache?.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

        setCancelable(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_purchase_dialog, container, false)

        rootView.findViewById<ImageView>(ViewIds.img_close).setOnClickListener {
            dismiss()
        }

        // OR-ing in UNDERLINE_TEXT_FLAG keeps the paint flags the TextView already has.
        rootView.findViewById<TextView>(ViewIds.txt_terms).paintFlags = rootView.findViewById<TextView>(ViewIds.txt_terms).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        rootView.findViewById<TextView>(ViewIds.txt_privacy).paintFlags = rootView.findViewById<TextView>(ViewIds.txt_privacy).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        rootView.findViewById<TextView>(ViewIds.txt_terms).setOnClickListener {
            // Shown on childFragmentManager so the policy dialog is tied to this dialog's
            // lifecycle.
            PrivacyPolicyDialogFragment.factory.create(2).show(childFragmentManager, "terms")
        }
        rootView.findViewById<TextView>(ViewIds.txt_privacy).setOnClickListener {
            PrivacyPolicyDialogFragment.factory.create(1).show(childFragmentManager, "privacy")
        }

        // Position matters: index i picks the price TextView below and is also what selectedPlan
        // indexes. Ids past the third get no price view.
        val sku_ids = resources.getStringArray(R.array.app_product_ids).toList()
        Log.d("Purchase:", "billingIsReady:" + App.billingRepository.isReady())
        // When ready, prices are shown at once; otherwise the layout keeps its progress bar until
        // the SKU callback runs.
        if (App.billingRepository.isReady()) {
            App.billingRepository.skuDetails

            for (i in sku_ids.indices) {

                // A missing id or unloaded details gives a null price, which clears that
                // TextView's text.
                val itemPrice = App.billingRepository.skuDetails?.firstOrNull { it.sku == sku_ids[i] }?.price

                val textView =
                    when (i) {
                        0 -> rootView.findViewById<TextView>(ViewIds.txt_one_month_price)
                        1 -> rootView.findViewById<TextView>(ViewIds.txt_two_month_price)
                        2 -> rootView.findViewById<TextView>(ViewIds.txt_three_month_price)
                        else -> null
                    }

                textView?.text = itemPrice
            }

            rootView.findViewById<LinearLayout>(ViewIds.lyt_subtypes).visibility = View.VISIBLE
            rootView.findViewById<ProgressBar>(ViewIds.progress_load).visibility = View.GONE
        }
        else {
            // Clears the connection callback and then registers a SKU callback. That callback
            // captures rootView and updates it later.
            App.billingRepository.setConnectionCallback(null)
            App.billingRepository.setSkuCallback { responseCode ->
                if (responseCode == 0) {
                    AppPreferences.getInstance().putBoolean("IS_USER_PREMIUM", true)

                    Toast.makeText(requireContext(), getString(R.string.in_app_item_owned), Toast.LENGTH_LONG).show()

                    dismiss()
                }
                else if (responseCode == 8) {
                    products = App.billingRepository.skuDetails

                    for (i in sku_ids.indices) {

                        val itemPrice = App.billingRepository.skuDetails?.firstOrNull { it.sku == sku_ids[i] }?.price

                        val textView =
                            when (i) {
                                0 -> rootView.findViewById<TextView>(ViewIds.txt_one_month_price)
                                1 -> rootView.findViewById<TextView>(ViewIds.txt_two_month_price)
                                2 -> rootView.findViewById<TextView>(ViewIds.txt_three_month_price)
                                else -> null
                            }

                        textView?.text = itemPrice
                    }

                    rootView.findViewById<LinearLayout>(ViewIds.lyt_subtypes).visibility = View.VISIBLE
                    rootView.findViewById<ProgressBar>(ViewIds.progress_load).visibility = View.GONE
                }
            }
        }

        // Each item sets its plan index, highlights itself and resets the other two backgrounds,
        // so exactly one item looks active after any tap.
        rootView.findViewById<RelativeLayout>(ViewIds.lyt_item1).setOnClickListener {
            selectedPlan = 0

            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item1).setBackgroundResource(R.drawable.background_purchase_item_active)
            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item2).setBackgroundResource(R.drawable.background_purchase_item)
            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item3).setBackgroundResource(R.drawable.background_purchase_item)
        }

        rootView.findViewById<RelativeLayout>(ViewIds.lyt_item2).setOnClickListener {
            selectedPlan = 1

            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item1).setBackgroundResource(R.drawable.background_purchase_item)
            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item2).setBackgroundResource(R.drawable.background_purchase_item_active)
            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item3).setBackgroundResource(R.drawable.background_purchase_item)
        }

        rootView.findViewById<RelativeLayout>(ViewIds.lyt_item3).setOnClickListener {
            selectedPlan = 2

            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item1).setBackgroundResource(R.drawable.background_purchase_item)
            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item2).setBackgroundResource(R.drawable.background_purchase_item)
            rootView.findViewById<RelativeLayout>(ViewIds.lyt_item3).setBackgroundResource(R.drawable.background_purchase_item_active)
        }

        rootView.findViewById<RelativeLayout>(ViewIds.lyt_button_2).setOnClickListener {
            openAdCallback()
            dismiss()
        }

        rootView.findViewById<RelativeLayout>(ViewIds.lyt_button).setOnClickListener {
            Log.d("Purchase:", "start purchase")
            Tracker.sendEvent(Tracker.Event(19))

            // skuDetail is null when the details are not loaded or the id is missing, and it is
            // passed on to launchBillingFlow as is.
            val skuid = sku_ids[selectedPlan]

            val skuDetail = App.billingRepository.skuDetails?.firstOrNull { it.sku == skuid }

            // Clears the repository's stored purchase callback. The result of this flow arrives
            // through the lambda passed to launchBillingFlow.
            App.billingRepository.setPurchaseCallback(null)

            App.billingRepository.launchBillingFlow(requireActivity(), skuDetail) { responseCode, purchase ->
                Log.d("Purchase:", "start purchase   aaa")
                // A non-null purchase counts as success whatever responseCode holds.
                if (purchase != null) {
                    Log.d("Purchase:", "start purchase   bbb")
                    AppPreferences.getInstance().putBoolean("IS_USER_PREMIUM", true)

                    // Looper.prepare attaches a message queue to the calling thread, which
                    // handler-based work such as a Toast needs when it runs off the main thread.
                    Looper.prepare()
                    resultCallback(true)

                    // The recorded amount is the displayed price from skuDetail. Token, order id
                    // and sku come from the purchase.
                    recordPurchase("google", skuDetail?.price, purchase.purchaseToken, purchase.orderId, purchase.sku)
                }
                else
                {
                    resultCallback(false)
                }
                // Dismissing after onSaveInstanceState would throw IllegalStateException, so in
                // that case the dialog stays open.
                if (!isStateSaved)
                {
                    dismiss()
                }
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Empties the cache if one was set, and does nothing while it is null.
        clearCache()
    }

    /**
     * A single stateless listener is shared by all recordPurchase writes, and it only logs the
     * completion.
     */
    private object PurchaseCompleteListener: com.google.android.gms.tasks.OnCompleteListener<Void> {
        override fun onComplete(task: com.google.android.gms.tasks.Task<Void>) {
            Log.d("Purchase:", "start purchase  fff")
        }
    }

    companion object FACTORY {

        /**
         * The only place the two lateinit callbacks are assigned, so dialogs must be built here
         * before show is called.
         */
        fun newInstance(
                resultCallback: (Boolean) -> Unit,
                openAdCallback: () -> Unit
        ): DialogFragment {
            return PurchaseDialogFragment().apply {
                this.resultCallback = resultCallback
                this.openAdCallback = openAdCallback
            }
        }
    }
}
