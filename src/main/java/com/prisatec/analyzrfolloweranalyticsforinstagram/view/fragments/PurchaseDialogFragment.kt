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
import com.android.billingclient.api.k_2
import com.igpro.statistics.analyzing.R
import com.kochava.base.Tracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PurchaseDialogFragment : DialogFragment() {

    private lateinit var resultCallback : ((Boolean) -> Unit)
    private lateinit var openAdCallback : (() -> Unit)
    private var products : List<k_2>? = null

    private var cache: HashMap<Any, Any>? = null

    var selectedPlan = 1 // 0 - one week, 1 - one month, 2 - 3 months

    private fun recordPurchase(service:String?, amount:String?, purchaseToken:String?, orderId:String?, skuId:String?) {
        Log.d("Purchase:", "start purchase  ddd")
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
        BaseActivity.firestoreDB.a("app_purchase")
                .a("${BaseActivity.currentUser()?.userId}")
                .d(purchase)
                .b(PurchaseCompleteListener)
    }

    override fun onResume() {
        super.onResume()

        val purchaseSku = AppPreferences.getInstance().h("PURCHASE_SKU", "")!!
        if (purchaseSku.isNotEmpty()) {
            Toast.makeText(q(), "Successful purchase，You have become our VIP member！", Toast.LENGTH_LONG).show()

            GlobalScope.launch {
                withContext(Dispatchers.Main)
                {
                    val intent = Intent(q(), MainActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    j()?.finish()
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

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

        setStyle(0, R.style.FullScreenDialogStyle)

        H1(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_purchase_dialog, container, false)

        rootView.findViewById<ImageView>(ViewIds.img_close).setOnClickListener {
            A1()
        }

        rootView.findViewById<TextView>(ViewIds.txt_terms).paintFlags = rootView.findViewById<TextView>(ViewIds.txt_terms).paintFlags or Paint.UNDERLINE_TEXT_FLAG
        rootView.findViewById<TextView>(ViewIds.txt_privacy).paintFlags = rootView.findViewById<TextView>(ViewIds.txt_privacy).paintFlags or Paint.UNDERLINE_TEXT_FLAG

        rootView.findViewById<TextView>(ViewIds.txt_terms).setOnClickListener {
            PrivacyPolicyDialogFragment.factory.create(2).L1(p(), "terms")
        }
        rootView.findViewById<TextView>(ViewIds.txt_privacy).setOnClickListener {
            PrivacyPolicyDialogFragment.factory.create(1).L1(p(), "privacy")
        }

        val sku_ids = resources.getStringArray(R.array.app_product_ids).toList()
        Log.d("Purchase:", "billingIsReady:" + App.billingManager.helper().isReady())
        if (App.billingManager.helper().isReady()) {
            App.billingManager.helper().getSkuDetails()

            for (i in sku_ids.indices) {

                val itemPrice = App.billingManager.helper().getSkuDetails()?.firstOrNull { it.b() == sku_ids[i] }?.a()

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
            App.billingManager.helper().setConnectionCallback(null)
            App.billingManager.helper().setSkuCallback { responseCode ->
                if (responseCode == 0) {
                    AppPreferences.getInstance().c("IS_USER_PREMIUM", true)

                    Toast.makeText(h1(), K(R.string.in_app_item_owned), Toast.LENGTH_LONG).show()

                    A1()
                }
                else if (responseCode == 8) {
                    products = App.billingManager.helper().getSkuDetails()

                    for (i in sku_ids.indices) {

                        val itemPrice = App.billingManager.helper().getSkuDetails()?.firstOrNull { it.b() == sku_ids[i] }?.a()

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
            A1()
        }

        rootView.findViewById<RelativeLayout>(ViewIds.lyt_button).setOnClickListener {
            Log.d("Purchase:", "start purchase")
            Tracker.sendEvent(Tracker.Event(19))

            val skuid = sku_ids[selectedPlan]

            val skuDetail = App.billingManager.helper().getSkuDetails()?.firstOrNull { it.b() == skuid }

            App.billingManager.helper().setPurchaseCallback(null)

            App.billingManager.helper().launchPurchaseFlow(g1(), skuDetail) { responseCode, purchase ->
                Log.d("Purchase:", "start purchase   aaa")
                if (purchase != null) {
                    Log.d("Purchase:", "start purchase   bbb")
                    AppPreferences.getInstance().c("IS_USER_PREMIUM", true)

                    Looper.prepare()
                    resultCallback(true)

                    recordPurchase("google", skuDetail?.a(), purchase.d(), purchase.a(), purchase.f())
                }
                else
                {
                    resultCallback(false)
                }
                if (!Z())
                {
                    A1()
                }
            }
        }

        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()

        clearCache()
    }

    private object PurchaseCompleteListener: e.e.b.e.h.c_2<Void> {
        override fun a(task: e.e.b.e.h.h_2<Void>) {
            Log.d("Purchase:", "start purchase  fff")
        }
    }

    companion object Factory {

        fun create(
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
