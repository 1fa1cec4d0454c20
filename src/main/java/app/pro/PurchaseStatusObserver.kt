package app.pro

import android.app.Dialog
import androidx.lifecycle.Observer

class PurchaseStatusObserver(
    private val dialog: Dialog, private val checkVar: Int
) : Observer<Any?> {
    override fun onChanged(data: Any?) {
        val checkValues = (data as PremiumState?)?.message
        // Dismisses only when the message contains "Successfully Purchased". If the data or its
        // message is null, !! throws NullPointerException; data that is not a PremiumState fails
        // the cast.
        if ("Successfully Purchased".toRegex().containsMatchIn(checkValues!!)) {
            dialog.dismiss()
        }

    }

}
