/*
 * Takes billing callbacks for a pro screen through its own BillingManager, which is created with
 * this object as listener. Of the plan callbacks, only the no-trial annual one keeps its details,
 * in skuDetails. Subscribing logs an analytics event and sets the purchased flag; unsubscribing
 * clears that flag.
 */
package app.pro

import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.prefs.PremiumPrefs

import com.android.billingclient.api.SkuDetails

class ProScreenListener(val activity: BaseActivity) : InAppPurchaseListener2 {
    var skuDetails: SkuDetails? = null
    var prefs = PremiumPrefs.getInstance(activity)
    val presenter = BillingManager(activity, this)


    override fun onMonthlyPlan(skuDetails: SkuDetails?) {

    }

    override fun onWeeklyPlan(skuDetails: SkuDetails?) {

    }

    override fun onAnnuallyPlanSecond(skuDetails: SkuDetails?) {

    }

    override fun onAnnuallyNoTrialPlan(skuDetails: SkuDetails?) {
        this.skuDetails = skuDetails
    }

    override fun onAnnuallyPlan(skuDetails: SkuDetails?) {

    }

    override fun onSubscribed(subscriptionType: String) {
        AppUtils.logFirebaseEvent(activity, "pro_screen_1_successful_subscribed")
        // prefs only gates the write; the flag lives in static PremiumPrefs.
        if (prefs != null) {
            PremiumPrefs.setAppPurchased(true)
        }
    }


    override fun onUnsubscribed() {
        if (prefs != null) {
            PremiumPrefs.setAppPurchased(false)
        }
    }
}
