/*
 * Reacts to the Play Billing acknowledge callback according to kind. Only kind 4 does anything,
 * and a and b are read according to that kind.
 */
package com.applovin.impl

import app.pro.BillingManager
import app.prefs.PremiumPrefs
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/**
 * Merged listener. Kind 4 (BillingManager.handleLifetimePurchases): once the lifetime purchase
 * is acknowledged, the forever flag is set and the result goes to the UI thread as kind 8.
 */
class B2_2(private val kind: Int, private val a: Any?, private val b: Any?) : AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        when (kind) {
            4 -> {
                val manager = a as BillingManager
                // 0 is the billing library's OK code. Any other code leaves the forever flag unset
                // and posts nothing to the UI thread.
                if (billingResult.responseCode == 0) {
                    PremiumPrefs.getInstance(manager.activity)
                    PremiumPrefs.setAppPurchasedForever(true)
                    // Hands b on unchanged to J1_2 with kind 8, run on the activity's UI thread.
                    manager.activity.runOnUiThread(J1_2(8, manager, b))
                }
            }
        }
    }
}
