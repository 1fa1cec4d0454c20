package app.pro

import android.util.Log
import app.callbacks2.DeferredActionRunnable
import app.prefs.PremiumPrefs
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.ironsource.J_2

class InAppPurchaseListener(private val manager: BillingManager) :
    q2.l_2,
    q2.m_2,
    q2.p_2 {
    override fun a(billingResult: q2.j_2, queryPurchaseHistoryResponse: ArrayList<*>?) {
        if (billingResult.a != 0 || queryPurchaseHistoryResponse == null || queryPurchaseHistoryResponse.size <= 0) {
            return
        }
        Log.e("PurchaseTest", "OneTime Purchased " + queryPurchaseHistoryResponse)
        val skuSelected = queryPurchaseHistoryResponse.firstOrNull {
            val details = it as SkuDetails?
            details != null && details.b() == "screen_mirroring_lifetime"
        } as SkuDetails?
        manager.activity.runOnUiThread(J_2(22, manager, skuSelected))
    }

    override fun b(billingResult: q2.j_2, list: List<Purchase>?) {
        if (billingResult.a != 0 || !manager.handleLifetimePurchases(list, false)) {
            manager.activity.let {
                PremiumPrefs.getPrefIns(it)
                PremiumPrefs.setAppPurchasedForever(false)
                it.runOnUiThread(DeferredActionRunnable(manager, 7))
                manager.queryOwnedPurchases()
            }
        }
    }

    override fun c(billingResult: q2.j_2) {
        if (billingResult.a == 0 && !manager.isBillingClientMissing()) {
            manager.billingClient!!.v0("inapp", InAppPurchaseListener(manager))
        }
    }
}
