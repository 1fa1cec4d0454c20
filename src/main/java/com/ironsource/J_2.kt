package com.ironsource

import app.pro.AdPresenter
import app.pro.BillingManager
import com.android.billingclient.api.SkuDetails

/**
 * Merged runnable; each kind is filled by the area that posts it. Kind 22
 * (InAppPurchaseListener): hands the loaded lifetime product to the one-time listener.
 */
class J_2(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            22 -> {
                val manager = a as BillingManager
                val details = b as SkuDetails?
                if (details != null) {
                    (manager.listener as AdPresenter?)?.setSkuDetails(details)
                }
            }
        }
    }
}
