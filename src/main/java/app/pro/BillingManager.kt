package app.pro

import androidx.appcompat.app.AppCompatActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.applovin.impl.B2_2
import com.applovin.impl.J1_2
import com.applovin.impl.P_2
import com.applovin.impl.sdk.ad.f_2

class BillingManager : q2.n_2 {
    val activity: AppCompatActivity
    val listener: Any?
    val prefs: PremiumPrefs
    var plan: String
    var retryLimit: Int
    var continueEvent: String
    // 0 handles the one-time lifetime product, 1 handles the subscriptions
    val mode: Int
    val billingClient: q2.d_2?

    constructor(activity: AppCompatActivity, listener: InAppPurchaseListener2) {
        this.mode = 1
        this.activity = activity
        this.listener = listener
        this.plan = "purchased"
        this.retryLimit = 6
        this.continueEvent = "monthly_continue_click"
        this.prefs = PremiumPrefs.getPrefIns(activity)
        val client = q2.d_2(activity, this)
        billingClient = client
        if (!client.s0()) {
            client.x0(BillingSetupListener(this, 1))
        }
    }

    constructor(activity: AppCompatActivity, listener: AdPresenter) {
        this.mode = 0
        this.activity = activity
        this.listener = listener
        this.plan = "purchased_lifetime"
        this.retryLimit = 5
        this.continueEvent = "lifetime_continue_click"
        this.prefs = PremiumPrefs.getPrefIns(activity)
        val client = q2.d_2(activity, this)
        billingClient = client
        if (!client.s0()) {
            client.x0(BillingSetupListener(this, 0))
        }
    }

    fun acknowledgePurchase(purchase: Purchase, plan: String, showResult: Boolean) {
        val token = purchase.c.optString("token", purchase.c.optString("purchaseToken"))
            ?: throw IllegalArgumentException("Purchase token must be set")

        val ackRequest = q2.a_2()
        ackRequest.b = token
        if (isBillingClientMissing()) {
            return
        }
        billingClient?.r0(ackRequest, f_2(this, plan, showResult))
    }

    fun showPurchaseResult(plan: String, showResult: Boolean) {
        activity.runOnUiThread(P_2(this, plan, showResult, 7))
    }

    fun isBillingClientMissing(): Boolean = when (mode) {
        0 -> billingClient == null
        else -> billingClient == null
    }

    fun isClientReady(): Boolean = when (mode) {
        0 -> !isBillingClientMissing() && billingClient!!.s0()
        else -> !isBillingClientMissing() && billingClient!!.s0()
    }

    fun handleLifetimePurchases(purchases: List<Purchase>?, showResult: Boolean): Boolean {
        if (purchases?.isNotEmpty() == true &&
            purchases[0].a() == 1 &&
            purchases[0].b().contains("screen_mirroring_lifetime")
        ) {
            if (purchases[0].c()) {
                activity.let {
                    PremiumPrefs.getPrefIns(it)
                    PremiumPrefs.setAppPurchasedForever(true)
                    it.runOnUiThread(J1_2(8, this, showResult))
                    try {
                        if (!PremiumPrefs.isAppPurchasedForever()) {
                            AppUtils.logPurchaseEvent(it, "purchased", "lifetime_continue_click")
                        }
                    } catch (_: Exception) {
                    }
                }
            } else {
                val token = purchases[0].c.optString("token", purchases[0].c.optString("purchaseToken"))
                    ?: throw IllegalArgumentException("Purchase token must be set")

                val ackRequest = q2.a_2()
                ackRequest.b = token
                if (!isBillingClientMissing()) {
                    billingClient!!.r0(ackRequest, B2_2(4, this, showResult))
                }
            }
            return true
        }
        return false
    }

    fun handleSubscriptionPurchases(purchases: List<Purchase>?, showResult: Boolean): Boolean {
        if (purchases?.isNotEmpty() != true) {
            return false
        }

        for (purchase in purchases) {
            when {
                purchase.a() == 1 && purchase.b().contains("screen_mirroring_weekly") -> {
                    if (purchase.c()) {
                        showPurchaseResult("screen_mirroring_weekly", showResult)
                    } else {
                        continueEvent = "weekly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_weekly", showResult)
                    }
                    return true
                }

                purchase.a() == 1 && purchase.b().contains("screen_mirroring_monthly") -> {
                    if (purchase.c()) {
                        showPurchaseResult("screen_mirroring_monthly", showResult)
                    } else {
                        continueEvent = "monthly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_monthly", showResult)
                    }
                    if (purchase.b().contains("screen_mirroring_monthly") && purchase.a() == 2) {
                        purchase.c()
                    }
                    return true
                }

                purchase.a() == 1 && purchase.b().contains("screen_mirroring_annually") -> {
                    if (purchase.c()) {
                        showPurchaseResult("screen_mirroring_annually", showResult)
                    } else {
                        continueEvent = "monthly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_annually", showResult)
                    }
                    if (purchase.b().contains("screen_mirroring_annually") && purchase.a() == 2) {
                        purchase.c()
                    }
                    return true
                }

                purchase.a() == 1 && purchase.b().contains("screen_mirroring_annually_2") -> {
                    if (purchase.c()) {
                        showPurchaseResult("screen_mirroring_annually_2", showResult)
                    } else {
                        continueEvent = "monthly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_annually_2", showResult)
                    }
                    if (purchase.b().contains("screen_mirroring_annually_2") && purchase.a() == 2) {
                        purchase.c()
                    }
                    return true
                }

                purchase.a() == 1 && purchase.b().contains("screen_mirroring_annually_no_trial") -> {
                    if (purchase.c()) {
                        showPurchaseResult("screen_mirroring_annually_no_trial", showResult)
                    } else {
                        continueEvent = "monthly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_annually_no_trial", showResult)
                    }
                    if (purchase.b().contains("screen_mirroring_annually_no_trial") && purchase.a() == 2) {
                        purchase.c()
                    }
                    return true
                }
            }
        }
        return false
    }

    override fun g(billingResult: q2.j_2, purchases: List<Purchase>?) {
        val baseActivity = activity
        when (mode) {
            0 -> {
                when (billingResult.a) {
                    0 -> handleLifetimePurchases(purchases, true)
                    1 -> {
                        if (AppUtils.loggingEnabled) {
                            val attempts = AppUtils.attemptCount + 1
                            AppUtils.attemptCount = attempts
                            if (attempts == 3) {
                                AppUtils.attemptCount = 0
                                AppUtils.logPurchaseEvent(baseActivity, "canceled", plan)
                            }
                        }
                    }
                }
            }

            else -> {
                when (billingResult.a) {
                    0 -> handleSubscriptionPurchases(purchases, true)
                    1 -> {
                        if (plan != "purchased" && !AppUtils.loggingEnabled) {
                            AppUtils.logPurchaseEvent(baseActivity, "canceled", plan)
                        }
                    }
                }
            }
        }
    }

    fun launchBillingFlow(details: SkuDetails?, selectedPlan: String, limit: Int) {
        when (mode) {
            0 -> {
                plan = selectedPlan
                retryLimit = limit
                if (isBillingClientMissing()) return

                val client = billingClient!!
                val params = q2.f_2()
                val updateParams = q2.g_2()
                updateParams.a = 0
                updateParams.b = 0
                updateParams.c = true
                params.f = updateParams
                val skuDetailsList = arrayListOf<SkuDetails>()
                skuDetailsList.add(details!!)
                params.e = skuDetailsList
                client.t0(activity, params.c())
            }

            else -> {
                plan = selectedPlan
                retryLimit = limit
                if (isBillingClientMissing()) return

                val client = billingClient
                if (client != null) {
                    val params = q2.f_2()
                    val updateParams = q2.g_2()
                    updateParams.a = 0
                    updateParams.b = 0
                    updateParams.c = true
                    params.f = updateParams
                    val skuDetailsList = arrayListOf<SkuDetails>()
                    skuDetailsList.add(details!!)
                    params.e = skuDetailsList
                    client.t0(activity, params.c())
                }
            }
        }
    }

    fun queryOwnedPurchases() {
        when (mode) {
            0 -> {
                if (isBillingClientMissing()) return

                val subSkusList = listOf("screen_mirroring_lifetime")
                val queryPurchasesParams = q2.o_2()
                queryPurchasesParams.b = ArrayList(subSkusList)
                queryPurchasesParams.a = "inapp"
                billingClient!!.w0(queryPurchasesParams.a(), InAppPurchaseListener(this))
            }

            else -> {
                if (isBillingClientMissing()) return

                val subSkusList = listOf(
                    "screen_mirroring_weekly",
                    "screen_mirroring_monthly",
                    "screen_mirroring_annually",
                    "screen_mirroring_annually_2",
                    "screen_mirroring_annually_no_trial"
                )
                val queryPurchasesParams = q2.o_2()
                queryPurchasesParams.b = ArrayList(subSkusList)
                queryPurchasesParams.a = "subs"
                billingClient?.w0(queryPurchasesParams.a(), BillingPurchaseListener(this))
            }
        }
    }
}
