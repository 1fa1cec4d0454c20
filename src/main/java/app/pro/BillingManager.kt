/*
 * Wraps one Play Billing client for either the one-time lifetime product or the subscription
 * products, and the constructor used decides which through mode. Construction connects the client
 * with a BillingSetupListener, whose setup callback starts the history and purchase queries.
 * Purchase results come back through onPurchasesUpdated or the listener classes, which call
 * handleLifetimePurchases or handleSubscriptionPurchases to acknowledge new purchases and report
 * owned ones. launchBillingFlow and subscribe start a purchase and store the chosen plan, which
 * onPurchasesUpdated logs on cancellation, and continueEvent holds the event name that
 * reportPurchased logs.
 */
package app.pro

import androidx.appcompat.app.AppCompatActivity
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetails
import com.applovin.impl.B2_2
import com.applovin.impl.J1_2
import com.applovin.impl.P_2
import com.applovin.impl.sdk.ad.f_2

class BillingManager : PurchasesUpdatedListener {
    /**
     * Used to run callbacks on its UI thread, to launch purchase flows and as the context for
     * logging.
     */
    val activity: BaseActivity
    /**
     * Holds either an InAppPurchaseListener2 (mode 1) or an AdPresenter (mode 0), typed Any? so
     * one field fits both constructors.
     */
    val listener: Any?
    val prefs: PremiumPrefs
    /**
     * Starts as "purchased" or "purchased_lifetime" and is replaced by the plan given to
     * launchBillingFlow or the product id given to subscribe. onPurchasesUpdated logs it when a
     * flow is canceled.
     */
    var plan: String
    /**
     * Defaults to 6 for subscriptions and 5 for lifetime, and launchBillingFlow replaces it with
     * its limit argument.
     */
    var retryLimit: Int
    /**
     * Event name that reportPurchased logs. handleSubscriptionPurchases sets it just before
     * acknowledging: the weekly event for the weekly product and the monthly event for every other
     * subscription.
     */
    var continueEvent: String
    // 0 handles the one-time lifetime product, 1 handles the subscriptions
    val mode: Int
    /**
     * Built in both constructors, so it is non-null once the object exists despite its nullable
     * type. The null checks in the methods go through isBillingClientMissing.
     */
    val billingClient: BillingClient?

    constructor(activity: BaseActivity, listener: InAppPurchaseListener2) {
        // Subscription mode (1), with defaults that a later launchBillingFlow or acknowledgement
        // overwrites.
        this.mode = 1
        this.activity = activity
        this.listener = listener
        this.plan = "purchased"
        this.retryLimit = 6
        this.continueEvent = "monthly_continue_click"
        this.prefs = PremiumPrefs.getInstance(activity)
        // The manager is its own PurchasesUpdatedListener, so every purchase flow result lands in
        // onPurchasesUpdated. Pending purchases are enabled so purchases that complete later are
        // still delivered.
        val client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
        billingClient = client
        // A newly built client is not yet connected, so this connects it. The mode 1 setup
        // listener queries subscription history once setup succeeds.
        if (!client.isReady) {
            client.startConnection(BillingSetupListener(this, 1))
        }
    }

    constructor(activity: BaseActivity, listener: AdPresenter) {
        // Lifetime mode (0), which only ever deals with the "screen_mirroring_lifetime" product.
        this.mode = 0
        this.activity = activity
        this.listener = listener
        this.plan = "purchased_lifetime"
        this.retryLimit = 5
        this.continueEvent = "lifetime_continue_click"
        this.prefs = PremiumPrefs.getInstance(activity)
        val client = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build()
        billingClient = client
        // The mode 0 setup listener queries "inapp" history once connected, which leads on to the
        // current-purchase check in InAppPurchaseListener.
        if (!client.isReady) {
            client.startConnection(BillingSetupListener(this, 0))
        }
    }

    /**
     * Sends the acknowledgement for one purchase and passes this manager, plan and showResult to
     * the f_2 callback. When the client is missing it returns before sending, so the purchase
     * stays unacknowledged.
     */
    fun acknowledgePurchase(purchase: Purchase, plan: String, showResult: Boolean) {
        val token = purchase.purchaseToken

        val ackRequest = AcknowledgePurchaseParams.newBuilder()
        ackRequest.setPurchaseToken(token)
        if (isBillingClientMissing()) {
            return
        }
        billingClient?.acknowledgePurchase(ackRequest.build(), f_2(this, plan, showResult))
    }

    fun showPurchaseResult(plan: String, showResult: Boolean) {
        // Runs P_2 with this manager, plan, showResult and 7 on the activity's UI thread.
        activity.runOnUiThread(P_2(this, plan, showResult, 7))
    }

    /**
     * Both branches test only for a null client. Connection readiness is checked separately by
     * isClientReady.
     */
    fun isBillingClientMissing(): Boolean = when (mode) {
        0 -> billingClient == null
        else -> billingClient == null
    }

    fun isClientReady(): Boolean = when (mode) {
        // The !! is reached only after the null check has passed, because && short-circuits.
        0 -> !isBillingClientMissing() && billingClient!!.isReady
        else -> !isBillingClientMissing() && billingClient!!.isReady
    }

    /**
     * Looks only at the first purchase, which must be in state 1 (PURCHASED in Play Billing) and
     * list the lifetime sku. Returns true when that first purchase matches, whether it was already
     * acknowledged or an acknowledgement was just requested. Returns false for a null, empty or
     * non-matching list, which InAppPurchaseListener treats as not owned. Example: if the first
     * item is a pending (state 2) lifetime purchase, the result is false even when a later item is
     * purchased.
     */
    fun handleLifetimePurchases(purchases: List<Purchase>?, showResult: Boolean): Boolean {
        if (purchases?.isNotEmpty() == true &&
            purchases[0].purchaseState == 1 &&
            purchases[0].skus.contains("screen_mirroring_lifetime")
        ) {
            // An acknowledged purchase stores the forever flag, then runs J1_2 with showResult on
            // the UI thread.
            if (purchases[0].isAcknowledged) {
                activity.let {
                    PremiumPrefs.getInstance(it)
                    PremiumPrefs.setAppPurchasedForever(true)
                    it.runOnUiThread(J1_2(8, this, showResult))
                    // A failure while logging is swallowed, so it cannot break purchase handling
                    // after the flag has been saved.
                    try {
                        if (!PremiumPrefs.isAppPurchasedForever()) {
                            AppUtils.logPurchaseEvent(it, "purchased", "lifetime_continue_click")
                        }
                    } catch (_: Exception) {
                    }
                }
            } else {
                // Not yet acknowledged: the request goes out with B2_2 as its callback. If the
                // client is missing nothing is sent, but true is still returned.
                val token = purchases[0].purchaseToken

                val ackRequest = AcknowledgePurchaseParams.newBuilder()
                ackRequest.setPurchaseToken(token)
                if (!isBillingClientMissing()) {
                    billingClient!!.acknowledgePurchase(ackRequest.build(), B2_2(4, this, showResult))
                }
            }
            return true
        }
        return false
    }

    /**
     * Checks each purchase in turn and returns at the first one in state 1 whose sku list holds
     * one of the five subscription ids. The ids are tried in the order weekly, monthly, annually,
     * annually_2, annually_no_trial. contains compares whole list elements, so
     * "screen_mirroring_annually" does not match "screen_mirroring_annually_2". Purchases that
     * match nothing are skipped, and the result is false if none match. Example: for [pending
     * monthly, purchased annually] the first item is skipped and the annual purchase is shown or
     * acknowledged.
     */
    fun handleSubscriptionPurchases(purchases: List<Purchase>?, showResult: Boolean): Boolean {
        if (purchases?.isNotEmpty() != true) {
            return false
        }

        for (purchase in purchases) {
            when {
                purchase.purchaseState == 1 && purchase.skus.contains("screen_mirroring_weekly") -> {
                    if (purchase.isAcknowledged) {
                        showPurchaseResult("screen_mirroring_weekly", showResult)
                    } else {
                        // Only the weekly product logs the weekly event. The monthly and all
                        // annual products set the monthly event.
                        continueEvent = "weekly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_weekly", showResult)
                    }
                    return true
                }

                purchase.purchaseState == 1 && purchase.skus.contains("screen_mirroring_monthly") -> {
                    if (purchase.isAcknowledged) {
                        showPurchaseResult("screen_mirroring_monthly", showResult)
                    } else {
                        continueEvent = "monthly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_monthly", showResult)
                    }
                    if (purchase.skus.contains("screen_mirroring_monthly") && purchase.purchaseState == 2) {
                        purchase.isAcknowledged
                    }
                    return true
                }

                purchase.purchaseState == 1 && purchase.skus.contains("screen_mirroring_annually") -> {
                    if (purchase.isAcknowledged) {
                        showPurchaseResult("screen_mirroring_annually", showResult)
                    } else {
                        continueEvent = "monthly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_annually", showResult)
                    }
                    if (purchase.skus.contains("screen_mirroring_annually") && purchase.purchaseState == 2) {
                        purchase.isAcknowledged
                    }
                    return true
                }

                purchase.purchaseState == 1 && purchase.skus.contains("screen_mirroring_annually_2") -> {
                    if (purchase.isAcknowledged) {
                        showPurchaseResult("screen_mirroring_annually_2", showResult)
                    } else {
                        continueEvent = "monthly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_annually_2", showResult)
                    }
                    if (purchase.skus.contains("screen_mirroring_annually_2") && purchase.purchaseState == 2) {
                        purchase.isAcknowledged
                    }
                    return true
                }

                purchase.purchaseState == 1 && purchase.skus.contains("screen_mirroring_annually_no_trial") -> {
                    if (purchase.isAcknowledged) {
                        showPurchaseResult("screen_mirroring_annually_no_trial", showResult)
                    } else {
                        continueEvent = "monthly_continue_click"
                        acknowledgePurchase(purchase, "screen_mirroring_annually_no_trial", showResult)
                    }
                    if (purchase.skus.contains("screen_mirroring_annually_no_trial") && purchase.purchaseState == 2) {
                        purchase.isAcknowledged
                    }
                    return true
                }
            }
        }
        return false
    }

    /**
     * Receives every purchase flow result. Response code 0 (OK) hands the purchases on with
     * showResult true, 1 (user canceled) may log a cancellation, and all other codes are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        val baseActivity = activity
        when (mode) {
            0 -> {
                when (billingResult.responseCode) {
                    0 -> handleLifetimePurchases(purchases, true)
                    1 -> {
                        // Lifetime cancellations are logged only while loggingEnabled and only on
                        // every third one. AppUtils.attemptCount counts 1, 2, 3, then the third
                        // logs and resets it to 0, so cancellations 3, 6, 9 are logged.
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
                when (billingResult.responseCode) {
                    0 -> handleSubscriptionPurchases(purchases, true)
                    1 -> {
                        // A subscription cancellation is logged only when plan has moved off its
                        // "purchased" default and loggingEnabled is false.
                        if (plan != "purchased" && !AppUtils.loggingEnabled) {
                            AppUtils.logPurchaseEvent(baseActivity, "canceled", plan)
                        }
                    }
                }
            }
        }
    }

    /**
     * The result of the flow arrives later in onPurchasesUpdated.
     */
    fun launchBillingFlow(details: SkuDetails?, selectedPlan: String, limit: Int) {
        when (mode) {
            0 -> {
                // plan and limit are stored before the client check, so they change even when no
                // flow starts. details must be non-null, because the !! below throws otherwise.
                plan = selectedPlan
                retryLimit = limit
                if (isBillingClientMissing()) return

                val client = billingClient!!
                val params = BillingFlowParams.newBuilder()
                params.setSkuDetails(details!!)
                client.launchBillingFlow(activity, params.build())
            }

            else -> {
                plan = selectedPlan
                retryLimit = limit
                if (isBillingClientMissing()) return

                val client = billingClient
                if (client != null) {
                    val params = BillingFlowParams.newBuilder()
                    params.setSkuDetails(details!!)
                    client.launchBillingFlow(activity, params.build())
                }
            }
        }
    }

    /**
     * Fetches product details, not purchases. Lifetime mode asks for the lifetime id as "inapp",
     * and the answer goes to InAppPurchaseListener.onSkuDetailsResponse. Subscription mode asks
     * for the five ids as "subs", and the answer goes to BillingPurchaseListener.
     */
    fun queryOwnedPurchases() {
        when (mode) {
            0 -> {
                if (isBillingClientMissing()) return

                val subSkusList = listOf("screen_mirroring_lifetime")
                val queryPurchasesParams = SkuDetailsParams.newBuilder()
                queryPurchasesParams.setSkusList(ArrayList(subSkusList))
                queryPurchasesParams.setType("inapp")
                billingClient!!.querySkuDetailsAsync(queryPurchasesParams.build(), InAppPurchaseListener(this))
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
                val queryPurchasesParams = SkuDetailsParams.newBuilder()
                queryPurchasesParams.setSkusList(ArrayList(subSkusList))
                queryPurchasesParams.setType("subs")
                billingClient?.querySkuDetailsAsync(queryPurchasesParams.build(), BillingPurchaseListener(this))
            }
        }
    }

    /**
     * Buys productId from a pro dialog: its details are fetched from Play (a subscription when
     * isSubscription, else a one-time product), then the purchase flow starts with them.
     */
    fun subscribe(activity: AppCompatActivity, productId: String, isSubscription: Boolean) {
        if (isBillingClientMissing()) return
        val params = SkuDetailsParams.newBuilder()
        params.setSkusList(arrayListOf(productId))
        params.setType(if (isSubscription) "subs" else "inapp")
        // The flow starts only on response 0 with an entry whose sku equals productId, and
        // otherwise plan is left as it was. plan is set before launching so that a later
        // cancellation logs this product id.
        billingClient!!.querySkuDetailsAsync(params.build()) { result, list ->
            val details = list?.firstOrNull { it.sku == productId }
            if (result.responseCode == 0 && details != null) {
                plan = productId
                billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build())
            }
        }
    }

    companion object {
        /** A purchase just made: logged, and "Successfully Purchased" goes to the pro screens. */
        @JvmStatic
        fun reportPurchased(manager: BillingManager) {
            // continueEvent reflects the product last handled by handleSubscriptionPurchases, or
            // the constructor default if none was.
            AppUtils.logPurchaseEvent(manager.activity, "purchased", manager.continueEvent)
            ConnectionStatusHolder.status.postValue(PremiumState("Successfully Purchased"))
        }
    }
}
