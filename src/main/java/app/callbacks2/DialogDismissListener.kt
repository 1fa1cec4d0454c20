/*
 * Closes an AlertDialog when a view is clicked. The constructor's index picks which screen's
 * static value is read before dialog.dismiss() runs, and every index, including ones outside 0 to
 * 3, ends in that call.
 */
package app.callbacks2

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity

class DialogDismissListener(val dialog: AlertDialog, val index: Int) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        // Each branch reads the owning screen's static value (result unused), then closes the dialog.
        when (index) {
            0 -> {
                MainActivity.defaultValue
                dialog.dismiss()
            }

            1 -> {
                MirroringScreen.defaultValue
                dialog.dismiss()
            }

            2 -> {
                CastingScreen.NO_REQUEST_CODE
                dialog.dismiss()
            }

            3 -> {
                ChromeCastFunctionActivity.defaultValue
                dialog.dismiss()
            }

            else -> {
                // Any index other than 0 to 3, such as -1 or 7, takes this branch, so the click
                // still closes the dialog.
                ChromeCastFunctionActivity.defaultValue
                dialog.dismiss()
            }
        }
    }
}
