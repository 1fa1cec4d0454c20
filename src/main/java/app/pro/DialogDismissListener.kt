/*
 * Dismisses the dialog, then reports success and the handler's latest subscriptionType to
 * AppEventHolder.listener if one is set.
 */
package app.pro

import android.app.Dialog
import android.view.View
import app.events.AppEventHolder

class DialogDismissListener(
    private val dialog: Dialog,
    private val success: Boolean,
    private val handler: BillingUiCallback
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        val callback = AppEventHolder.listener
        callback?.invoke(success, handler.subscriptionType)
    }
}
