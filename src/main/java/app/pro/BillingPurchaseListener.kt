/*
 * Receives Play Billing query callbacks for a BillingManager and turns them into calls on that
 * presenter. A successful purchase-history response starts a "subs" purchases query, and its
 * answer comes back to a new instance of this class. A successful purchases response passes the
 * purchases to the presenter, may post a follow-up to the UI thread, and then calls
 * queryOwnedPurchases. SKU detail responses are matched by product id and sent to the presenter's
 * listener on the UI thread through PlanSelectionRunnable.
 */
package app.pro

import app.callbacks2.DeferredActionRunnable

import android.util.Log

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsResponseListener


class BillingPurchaseListener : PurchasesResponseListener, SkuDetailsResponseListener, PurchaseHistoryResponseListener {
    val presenter: BillingManager

    constructor(presenter: BillingManager) {
        this.presenter = presenter
    }

    /**
     * Only response code 0 (OK in Play Billing) is handled. Any other code is dropped without
     * logging, and nothing is queued on the UI thread.
     */
    override fun onQueryPurchasesResponse(billingResult1: BillingResult, list: List<Purchase>) {
        if (billingResult1.responseCode == 0) {
            // When handleSubscriptionPurchases(list, false) returns false, a follow-up action runs on the UI
            // thread. SKU details are reloaded either way.
            if (!this.presenter.handleSubscriptionPurchases(list, false)) {
                this.presenter.activity.runOnUiThread(DeferredActionRunnable(this.presenter, 10))
            }

            this.presenter.queryOwnedPurchases()
        }
    }

    override fun onSkuDetailsResponse(billingResult: BillingResult, list: List<SkuDetails>?) {
        if (billingResult.responseCode == 0 && list != null && list.size > 0) {
            // Logs the whole details list at error level each time any details arrive.
            Log.e("PurchaseTest", "Sub Purchased " + list)
            for (details in list) {
                // Each product id maps to the kind index that PlanSelectionRunnable switches on:
                // weekly 0, monthly 1, annual 2, second annual 3, no-trial annual 4. Ids that are
                // not listed are skipped. Each match posts its own runnable, so a list of three
                // known SKUs queues three callbacks.
                if (details != null && details.sku == "screen_mirroring_weekly") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 0))
                } else if (details != null && details.sku == "screen_mirroring_monthly") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 1))
                } else if (details != null && details.sku == "screen_mirroring_annually") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 2))
                } else if (details != null && details.sku == "screen_mirroring_annually_2") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 3))
                } else if (details != null && details.sku == "screen_mirroring_annually_no_trial") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 4))
                }
            }
        }

    }

    /**
     * The "subs" purchases query runs only while the presenter has a billing client, and it gets a
     * fresh listener.
     */
    override fun onPurchaseHistoryResponse(billingResult: BillingResult, records: List<PurchaseHistoryRecord>?) {
        // The history records are never read; a successful response only triggers the purchases
        // query below.
        if (billingResult.responseCode == 0 && !this.presenter.isBillingClientMissing()) {
            this.presenter.billingClient?.queryPurchasesAsync("subs", BillingPurchaseListener(this.presenter))
        }

    }
}
