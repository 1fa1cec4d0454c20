/*
 * Runs the task picked by kind. Only kind 8 acts: it calls enableAds on the listener of the
 * BillingManager in a, if a listener is set, and reports a purchase when the Boolean b is true.
 * Other kinds do nothing.
 */
package com.applovin.impl

import app.pro.AdPresenter
import app.pro.BillingManager

/**
 * Merged runnable. Kind 8 (BillingManager.handleLifetimePurchases): the lifetime product is
 * owned, so the one-time listener turns the forever flag on; a fresh purchase is reported.
 */
class J1_2(private val kind: Int, private val a: Any?, private val b: Any?) : Runnable {
    override fun run() {
        when (kind) {
            8 -> {
                val manager = a as BillingManager
                (manager.listener as AdPresenter?)?.enableAds()
                if (b as Boolean) {
                    BillingManager.reportPurchased(manager)
                }
            }
        }
    }
}
