/*
 * Acknowledge callback that passes its plan and showResult flag to manager.showPurchaseResult only
 * when the billing response code is 0 (OK). Any other code is ignored, so a failed acknowledgement
 * shows nothing.
 */
package com.applovin.impl.sdk.ad

import app.pro.BillingManager
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult

/**
 * Acknowledge listener of BillingManager.acknowledgePurchase: a subscription that Play accepted
 * as acknowledged is shown as purchased.
 */
class f_2(private val manager: BillingManager, private val plan: String, private val showResult: Boolean) :
    AcknowledgePurchaseResponseListener {
    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            manager.showPurchaseResult(plan, showResult)
        }
    }
}
