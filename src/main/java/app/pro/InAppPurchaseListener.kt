/*
 * Chains the lifetime-product queries for a mode 0 BillingManager. A history response triggers a
 * current-purchases query, answered by a new instance of this class. That answer either confirms
 * the purchase through handleLifetimePurchases or clears the forever flag and requests product
 * details. The details come back to onSkuDetailsResponse, which passes them with the manager to
 * J_2 on the UI thread.
 */
package app.pro

import android.util.Log
import app.callbacks2.DeferredActionRunnable
import app.prefs.PremiumPrefs
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener
import com.ironsource.J_2

class InAppPurchaseListener(private val manager: BillingManager) :
    PurchasesResponseListener,
    SkuDetailsResponseListener,
    PurchaseHistoryResponseListener {
    override fun onSkuDetailsResponse(billingResult: BillingResult, queryPurchaseHistoryResponse: List<SkuDetails>?) {
        // Returns on failure, null or an empty list. skuSelected can still be null when no entry
        // carries the lifetime id.
        if (billingResult.responseCode != 0 || queryPurchaseHistoryResponse == null || queryPurchaseHistoryResponse.size <= 0) {
            return
        }
        Log.e("PurchaseTest", "OneTime Purchased " + queryPurchaseHistoryResponse)
        val skuSelected = queryPurchaseHistoryResponse.firstOrNull {
            val details = it as SkuDetails?
            details != null && details.sku == "screen_mirroring_lifetime"
        } as SkuDetails?
        manager.activity.runOnUiThread(J_2(22, manager, skuSelected))
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, list: List<Purchase>) {
        // A failed response skips handleLifetimePurchases, because || short-circuits. It takes the
        // not-owned path, as does a successful response with no matching purchase.
        if (billingResult.responseCode != 0 || !manager.handleLifetimePurchases(list, false)) {
            manager.activity.let {
                PremiumPrefs.getInstance(it)
                PremiumPrefs.setAppPurchasedForever(false)
                it.runOnUiThread(DeferredActionRunnable(manager, 7))
                // Leads to onSkuDetailsResponse, so the lifetime price can be offered again.
                manager.queryOwnedPurchases()
            }
        }
    }

    override fun onPurchaseHistoryResponse(billingResult: BillingResult, records: List<PurchaseHistoryRecord>?) {
        // The history records are not read. A successful response only triggers the
        // current-purchases query.
        if (billingResult.responseCode == 0 && !manager.isBillingClientMissing()) {
            manager.billingClient!!.queryPurchasesAsync("inapp", InAppPurchaseListener(manager))
        }
    }
}
