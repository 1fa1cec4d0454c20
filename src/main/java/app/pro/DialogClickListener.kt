/*
 * Handles the close control of a pro dialog. It dismisses the dialog, logs an analytics event, and
 * reports the closure to the shared AppEventHolder listener, if one is set, with the subscription
 * flag and a plan identifier.
 */
package app.pro

import android.app.Dialog
import android.view.View
import app.dialog.BaseActivity
import app.events.AppEventHolder
import app.prefs.AppUtils

/**
 * Close action of a pro screen: types 0 and 1 belong to a [SubscriptionDialogPresenter],
 * any other type to the live pro screen.
 */
class DialogClickListener(
    private val activity: BaseActivity,
    private val dialog: Dialog,
    private val subscription: Boolean,
    private val proScreenListener: ProScreenListener,
    private val type: Int = 2
) : View.OnClickListener {


    override fun onClick(v: View?) {
        if (type == 0 || type == 1) {
            // For types 0 and 1, proScreenListener must be a SubscriptionDialogPresenter or the
            // cast throws ClassCastException; its subscriptionType is the plan reported.
            val presenter = proScreenListener as SubscriptionDialogPresenter
            AppEventHolder.listener?.invoke(subscription, presenter.subscriptionType)
            AppUtils.logFirebaseEvent(activity, "pro_screen_1_cross")
            dialog.dismiss()
        } else {
            proScreenListener.run {
                AppUtils.logFirebaseEvent(activity, "pro_screen_live")
            }
            dialog.dismiss()
            // Other types always report this fixed plan identifier, and they do so after the
            // dialog has been dismissed.
            AppEventHolder.listener?.invoke(subscription, "screen_mirroring_annually")
        }

    }
}
