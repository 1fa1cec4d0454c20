/*
 * Runs the task picked by kind. Only kind 7 acts: it passes the plan string b to onSubscribed on
 * the listener of the BillingManager in a, if one is set, then reports the purchase when the
 * Boolean c is true. Other kinds do nothing.
 */
package com.applovin.impl

import app.pro.BillingManager
import app.pro.InAppPurchaseListener2

/**
 * Merged runnable. Kind 7 (BillingManager.showPurchaseResult): tells the subscription listener
 * which plan is owned; when showResult is set the purchase was just made, and that is reported.
 */
class P_2(private val a: Any?, private val b: Any?, private val c: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> {
                val manager = a as BillingManager
                val plan = b as String
                (manager.listener as InAppPurchaseListener2?)?.onSubscribed(plan)
                if (c as Boolean) {
                    BillingManager.reportPurchased(manager)
                }
            }
        }
    }
}
