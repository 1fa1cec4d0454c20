package app.pro

import app.callbacks2.DeferredActionRunnable

import android.util.Log

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails

import java.util.ArrayList

import q2.j_2
import q2.l_2
import q2.m_2
import q2.p_2

/**
 * One object serves three callback roles for BillingManager. Each callback acts only when the
 * result's a is 0.
 */
class BillingPurchaseListener : l_2, m_2, p_2 {
    val presenter: BillingManager

    constructor(presenter: BillingManager) {
        this.presenter = presenter
    }

    override fun b(billingResult1: j_2, list: List<Purchase>?) {
        if (billingResult1.a == 0) {
            // When handlePurchases(list, false) returns false, a follow-up action runs on the UI
            // thread. SKU details are reloaded either way.
            if (!this.presenter.handlePurchases(list, false)) {
                this.presenter.activity.runOnUiThread(DeferredActionRunnable(this.presenter, 10))
            }

            this.presenter.loadSkuDetails()
        }
    }

    /**
     * Each known product id is dispatched on the UI thread with a kind: weekly 0, monthly 1,
     * annually 2, annually_2 3, no_trial 4. Nulls and unknown ids are skipped.
     */
    override fun a(billingResult: j_2, list: ArrayList<SkuDetails>?) {
        if (billingResult.a == 0 && list != null && list.size > 0) {
            Log.e("PurchaseTest", "Sub Purchased " + list)
            for (details in list) {
                if (details != null && details.b() == "screen_mirroring_weekly") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 0))
                } else if (details != null && details.b() == "screen_mirroring_monthly") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 1))
                } else if (details != null && details.b() == "screen_mirroring_annually") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 2))
                } else if (details != null && details.b() == "screen_mirroring_annually_2") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 3))
                } else if (details != null && details.b() == "screen_mirroring_annually_no_trial") {
                    this.presenter.activity.runOnUiThread(PlanSelectionRunnable(this.presenter, details, 4))
                }
            }
        }

    }

    /**
     * The "subs" query runs only while the presenter reports purchases unchecked, and it gets a
     * fresh listener.
     */
    override fun c(billingResult: j_2) {
        if (billingResult.a == 0 && !this.presenter.isPurchaseChecked()) {
            this.presenter.billingClient?.v0("subs", BillingPurchaseListener(this.presenter))
        }

    }
}
