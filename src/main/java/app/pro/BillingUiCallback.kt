package app.pro

import app.prefs.PremiumPrefs
import com.android.billingclient.api.SkuDetails

class BillingUiCallback : InAppPurchaseListener2, AdPresenter {
    lateinit var primaryManager: BillingManager
    var weeklyDetails: SkuDetails? = null
    var monthlyDetails: SkuDetails? = null
    var annualDetails: SkuDetails? = null
    var prefs: PremiumPrefs? = null

    var subscriptionType: String? = null
    lateinit var selectedPlan: String
    lateinit var secondaryManager: BillingManager

    override fun setWeeklyDetails(skuDetails: SkuDetails?) {
        weeklyDetails = skuDetails
    }

    override fun setMonthlyDetails(skuDetails: SkuDetails?) {
        monthlyDetails = skuDetails
    }

    override fun setAnnualDetails(skuDetails: SkuDetails?) {
        annualDetails = skuDetails
    }

    override fun grantPremium() {
        prefs?.let { PremiumPrefs.setAppPurchasedForever(true) }
    }

    override fun clearPremium() {
        prefs?.let { PremiumPrefs.setAppPurchasedForever(false) }
    }

    override fun onSubscriptionSelected(subscriptionType: String) {
        prefs?.let { PremiumPrefs.setAppPurchased(true) }
        this.subscriptionType = subscriptionType
    }

    override fun clearSubscription() {
        prefs?.let { PremiumPrefs.setAppPurchased(false) }
    }

    override fun onPlanRefreshed(skuDetails: SkuDetails?) = Unit
    override fun onPlanLoadFailed(skuDetails: SkuDetails?) = Unit
    override fun onPlanChecked(skuDetails: SkuDetails?) = Unit
}
