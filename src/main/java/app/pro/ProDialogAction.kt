package app.pro

import app.dialog.BaseActivity
import app.prefs.AppUtils

/**
 * Click action of the yearly plan button: starts the second annual subscription purchase
 * when billing is ready, otherwise shows an error and closes the dialog.
 */
class ProDialogAction(
    private val activity: BaseActivity,
    private val yearlyPlanDialog: YearlyPlanDialog
) : () -> Unit {
    private val count = 10

    override fun invoke() {
        AppUtils.logFirebaseEvent(activity, "pro_dialog_yearly_continue")
        val presenter = yearlyPlanDialog.presenter
        val dialog = yearlyPlanDialog.dialog
        // Both failure paths close the dialog and show the error once: the client is not ready, or
        // no SkuDetails has arrived yet.
        if (presenter.isClientReady()) {
            val details = yearlyPlanDialog.skuDetails
            if (details != null) {
                AppUtils.loggingEnabled = false
                // count (10) goes to launchBillingFlow with the "purchased_yearlySecond" tag.
                presenter.launchBillingFlow(
                    details,
                    "purchased_yearlySecond",
                    count
                )
            } else {
                AppUtils.showErrorOnce(activity)
                dialog.dismiss()
            }
        } else {
            dialog.dismiss()
            AppUtils.showErrorOnce(activity)
        }
    }
}
