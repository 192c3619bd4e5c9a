/*
 * Groups ad helpers in one singleton: a check on whether an object may show ads, a default ad
 * request, a full-screen loading dialog, and a random pick between two variants.
 */
package com.prisatec.analyzrfolloweranalyticsforinstagram.adsmanager

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.google.android.gms.ads.AdRequest
import com.igpro.statistics.analyzing.R
import java.util.Random

object AdHelper {
    interface AdPolicy {
        fun isEnabled(): Boolean
        fun getExcludedClasses(): Array<Class<*>>
    }

    /**
     * Stays null until assigned, and while it is null every owner is allowed ads.
     */
    private var policy: AdPolicy? = null

    // Uses the policy's answer when the owner's class is listed by it; otherwise ads are allowed.
    fun shouldShowAd(owner: Any): Boolean {
        val localPolicy = policy
        if (localPolicy != null) {
            for (excludeClass in localPolicy.getExcludedClasses()) {
                // The class must match exactly, so a subclass of an excluded class is not matched.
                if (owner.javaClass == excludeClass) {
                    return localPolicy.isEnabled()
                }
            }
        }
        return true
    }

    fun createAdRequest(): AdRequest {
        return AdRequest.Builder().build()
    }

    fun showLoadingDialog(context: Context): AlertDialog {
        val builder = AlertDialog.Builder(context, R.style.FullScreenDialogStyle)
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view: View = inflater.inflate(R.layout.loading_smartad, null)
        builder.setView(view)
        // `show()` builds and displays the dialog at once, so the caller must dismiss the returned
        // instance.
        return builder.show()
    }

    fun randomVariant(): Int {
        val r = Random()
        // Returns 1 or 2 with about equal odds, using a fresh `Random` on each call.
        return if (r.nextBoolean()) 1 else 2
    }
}
