/*
 * Reacts to the billing connection finishing by querying purchase history for the manager's
 * product type. A non-zero mode asks for "subs" history answered by BillingPurchaseListener, and
 * mode 0 asks for "inapp" history answered by InAppPurchaseListener. A failed setup (non-zero
 * response) does nothing, and no reconnect is attempted here.
 */
package app.pro

import android.util.Log
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener

class BillingSetupListener(private val target: PurchasesUpdatedListener, private val mode: Int) : BillingClientStateListener {
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (mode != 0) {
            if (billingResult.responseCode == 0) {
                Log.e("TAG", "onBillingSetupFinished: ")
                // target must be a BillingManager, because the cast throws for any other listener.
                val manager = target as BillingManager
                if (!manager.isBillingClientMissing()) {
                    manager.billingClient?.queryPurchaseHistoryAsync("subs", BillingPurchaseListener(manager))
                }
            }
            return
        }
        if (billingResult.responseCode == 0) {
            val manager = target as BillingManager
            if (!manager.isBillingClientMissing()) {
                manager.billingClient!!.queryPurchaseHistoryAsync("inapp", InAppPurchaseListener(manager))
            }
        }
    }
}
