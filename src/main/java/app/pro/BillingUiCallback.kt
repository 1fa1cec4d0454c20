/*
 * Receives callbacks from both BillingManager modes and keeps what they report: subscription plan
 * details go into fields, and ownership changes set the premium flags in PremiumPrefs. prefs only
 * acts as a gate: while it is null, the flag setters are skipped.
 */
package app.pro

import app.prefs.PremiumPrefs
import com.android.billingclient.api.SkuDetails

class BillingUiCallback : InAppPurchaseListener2, AdPresenter {
    /**
     * Both lateinit managers must be assigned before they are read, otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var primaryManager: BillingManager
    var weeklyDetails: SkuDetails? = null
    var monthlyDetails: SkuDetails? = null
    var annualDetails: SkuDetails? = null
    var prefs: PremiumPrefs? = null

    /**
     * Set by onSubscribed, then passed on by DialogDismissListener when the dialog closes.
     */
    var subscriptionType: String? = null
    /**
     * Set by PlanOptionClickListener to "Monthly", "Yearly" or "LifeTime".
     */
    lateinit var selectedPlan: String
    lateinit var secondaryManager: BillingManager

    override fun onWeeklyPlan(skuDetails: SkuDetails?) {
        weeklyDetails = skuDetails
    }

    override fun onMonthlyPlan(skuDetails: SkuDetails?) {
        monthlyDetails = skuDetails
    }

    override fun onAnnuallyPlan(skuDetails: SkuDetails?) {
        annualDetails = skuDetails
    }

    override fun enableAds() {
        prefs?.let { PremiumPrefs.setAppPurchasedForever(true) }
    }

    override fun disableAds() {
        prefs?.let { PremiumPrefs.setAppPurchasedForever(false) }
    }

    override fun onSubscribed(subscriptionType: String) {
        prefs?.let { PremiumPrefs.setAppPurchased(true) }
        this.subscriptionType = subscriptionType
    }

    override fun onUnsubscribed() {
        prefs?.let { PremiumPrefs.setAppPurchased(false) }
    }

    /**
     * Details for these two products and the generic setter are ignored.
     */
    override fun onAnnuallyPlanSecond(skuDetails: SkuDetails?) = Unit
    override fun onAnnuallyNoTrialPlan(skuDetails: SkuDetails?) = Unit
    override fun setSkuDetails(skuDetails: SkuDetails?) = Unit
}
