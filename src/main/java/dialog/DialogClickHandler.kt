/*
 * Forwards a dialog button click to the given callback with the dialog; both mode branches do the
 * same, and which is not passed on.
 */
package dialog

import android.content.DialogInterface

class DialogClickHandler(private val mode:Int,private val callback: (dialog : DialogInterface) -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        when (this.mode) {
            0 -> {
                callback(dialog) }
            else -> {
                callback(dialog)
            }
        }
    }
}
