/*
 * Delivers one SkuDetails to the presenter's listener, choosing the callback by kind: 0 weekly, 1
 * monthly, 2 annual, 3 second annual, any other value no-trial annual. With a null listener it
 * does nothing.
 */
package app.pro

import com.android.billingclient.api.SkuDetails

class PlanSelectionRunnable(
    val presenter: BillingManager,
    val details: SkuDetails,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> (presenter.listener as InAppPurchaseListener2?)?.onWeeklyPlan(details)
            1 -> (presenter.listener as InAppPurchaseListener2?)?.onMonthlyPlan(details)
            2 -> (presenter.listener as InAppPurchaseListener2?)?.onAnnuallyPlan(details)
            3 -> (presenter.listener as InAppPurchaseListener2?)?.onAnnuallyPlanSecond(details)
            else -> (presenter.listener as InAppPurchaseListener2?)?.onAnnuallyNoTrialPlan(details)
        }
    }
}
