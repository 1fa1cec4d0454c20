/*
 * Continue-button action of the pro screens; it starts a purchase for the plan the user picked.
 * The first constructor takes count from its last argument; the second fixes count at 2 and takes
 * a BillingUiCallback. invoke casts the handle to SubscriptionDialogPresenter when count is 0 or
 * 1, and to BillingUiCallback otherwise. It then reads the selected plan label and, if the billing
 * helper and product details are present, launches a billing flow with a purchase tag and reqCode.
 * When no label matches, nothing happens.
 */
package app.pro

import android.app.Dialog
import android.widget.Toast
import app.dialog.BaseActivity
import app.prefs.AppUtils
import app.util.StringUtils

class PurchaseClickAction : () -> Unit {
    private val count: Int
    private val handle: Any
    private val reqCode: Int
    private val context: BaseActivity
    private val monthlyDialog: Dialog

    /**
     * count must match the handle: 0 or 1 for a SubscriptionDialogPresenter, any other value for a
     * BillingUiCallback, or invoke throws ClassCastException.
     */
    constructor(
        handle: Any,
        activity: app.dialog.BaseActivity,
        reqCode: Int,
        monthlyDialog: Dialog,
        lambda: Int
    ) {
        this.handle = handle
        this.reqCode = reqCode
        context = activity
        this.monthlyDialog = monthlyDialog
        count = lambda
    }

    constructor(
        listener: BillingUiCallback,
        reqCode: Int,
        activity: app.dialog.BaseActivity,
        monthlyDialog: Dialog
    ) {
        handle = listener
        this.reqCode = reqCode
        context = activity
        this.monthlyDialog = monthlyDialog
        count = 2
    }

    /**
     * At most one purchase flow starts per call; every error path returns or falls through without
     * launching.
     */
    override fun invoke() {
        if (count == 0 || count == 1) {
            val handler = handle as SubscriptionDialogPresenter
            // Labels come from plan-selection listeners such as PlanTabClickListener and
            // ProPlanClickListener, which write Monthly, Yearly or LifeTime into planLabel.
            if (StringUtils.matches("Monthly", handler.planLabel)) {
                // A missing or not-yet-ready helper triggers AppUtils.showErrorOnce and stops
                // without dismissing the dialog; the yearly branch does the same.
                if (handler.inAppHelper == null || !handler.inAppHelper!!.isClientReady()) {
                    AppUtils.showErrorOnce(context)
                    return
                }
                val monthlyProducts = handler.monthlySku
                if (monthlyProducts == null) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                } else {
                    // Subscription purchases set AppUtils.loggingEnabled to false before
                    // launching, while the lifetime purchase sets it to true.
                    AppUtils.loggingEnabled = false
                    AppUtils.logFirebaseEvent(
                        context,
                        "pro_screen_1_continue_monthlyPlan"
                    )
                    handler.inAppHelper?.launchBillingFlow(
                        monthlyProducts,
                        "purchased_monthly",
                        reqCode
                    )
                }
            } else if (StringUtils.matches("Yearly", handler.planLabel)) {
                if (handler.inAppHelper?.isClientReady() == null || !handler.inAppHelper!!.isClientReady()) {
                    AppUtils.showErrorOnce(context)
                    return
                }
                val annualSkuDetails = handler.annualSku
                if (annualSkuDetails == null) {
                    Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show()
                } else {
                    AppUtils.logFirebaseEvent(
                        context,
                        "pro_screen_1_continue_yearlyPlan"
                    )
                    AppUtils.loggingEnabled = false
                    handler.inAppHelper?.launchBillingFlow(
                        annualSkuDetails,
                        "purchased_yearly",
                        reqCode
                    )
                }
            } else if (StringUtils.matches("LifeTime", handler.planLabel)) {
                // Lifetime checks only that product details exist, not client readiness, and
                // launches through subscriptionHelper; if that helper is null, the click does
                // nothing after logging.
                if (handler.lifetimeSku == null) {
                    AppUtils.showErrorOnce(context);
                    monthlyDialog.dismiss()
                    return
                }
                val weeklySkuDetails = handler.lifetimeSku
                AppUtils.logFirebaseEvent(
                    context,
                    "pro_screen_1_continue_lifetimePlan"
                )
                AppUtils.loggingEnabled = true
                if (handler.subscriptionHelper != null && weeklySkuDetails != null) {
                    handler.subscriptionHelper!!.launchBillingFlow(
                        weeklySkuDetails,
                        "lifetime_plan_clicked",
                        reqCode
                    )

                }

            }

        } else {
            // selectedPlan may be null here, in which case no branch runs. Each error shown below
            // also dismisses the dialog.
            val handler = handle as BillingUiCallback
            if (handler.selectedPlan != null && StringUtils.matches(
                    "Monthly", handler.selectedPlan!!
                )
            ) {
                // If primaryManager is missing or not ready, the dialog is dismissed first and
                // then the error is shown.
                if (handler.primaryManager == null || !handler.primaryManager!!.isClientReady()) {
                    monthlyDialog.dismiss()
                    AppUtils.showErrorOnce(context);
                    return
                }
                val skuDetails = handler.weeklyDetails
                if (skuDetails != null) {
                    AppUtils.loggingEnabled = false
                    handler.primaryManager?.launchBillingFlow(
                        skuDetails, "purchased_monthly", reqCode
                    )
                } else {
                    AppUtils.showErrorOnce(context);
                    monthlyDialog.dismiss()
                }
            } else if (handler.selectedPlan != null && StringUtils.matches(
                    "Yearly",
                    handler.selectedPlan!!
                )
            ) {
                if (handler.primaryManager == null || !handler.primaryManager!!.isClientReady()) {
                    monthlyDialog.dismiss()
                    AppUtils.showErrorOnce(context);
                    return
                }
                val skuDetails = handler.monthlyDetails;
                if (skuDetails != null) {
                    AppUtils.loggingEnabled = false
                    handler.primaryManager?.launchBillingFlow(
                        skuDetails, "purchased_yearly", reqCode
                    )
                } else {
                    AppUtils.showErrorOnce(context);
                    monthlyDialog.dismiss()
                }
            } else if (handler.selectedPlan != null && StringUtils.matches(
                    "LifeTime", handler.selectedPlan!!
                )
            ) {
                // Lifetime goes through secondaryManager with no readiness check; if that manager
                // is null, the call is skipped silently.
                if (handler.annualDetails != null) {
                    AppUtils.loggingEnabled = true
                    handler.secondaryManager?.launchBillingFlow(
                        handler.annualDetails!!, "lifetime_plan_clicked", reqCode
                    )
                } else {
                    AppUtils.showErrorOnce(context);
                    monthlyDialog.dismiss()
                }
            }
        }

    }
}
