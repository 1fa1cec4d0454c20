package app.pro

import android.util.Log

class BillingSetupListener(private val target: q2.n_2, private val mode: Int) : q2.e_2 {
    override fun a(billingResult: q2.j_2) {
        if (mode != 0) {
            if (billingResult.a == 0) {
                Log.e("TAG", "onBillingSetupFinished: ")
                val manager = target as BillingManager
                if (!manager.isBillingClientMissing()) {
                    manager.billingClient?.u0("subs", BillingPurchaseListener(manager))
                }
            }
            return
        }
        if (billingResult.a == 0) {
            val manager = target as BillingManager
            if (!manager.isBillingClientMissing()) {
                manager.billingClient!!.u0("inapp", InAppPurchaseListener(manager))
            }
        }
    }
}
