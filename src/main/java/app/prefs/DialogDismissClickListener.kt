/*
 * Closes a dialog on click: action 0 only dismisses, while any other value first calls the shared
 * pause callback with true, if one is set, then dismisses.
 */
package app.prefs

import android.app.Dialog
import android.view.View
import app.cast2.CastCallbacks

class DialogDismissClickListener(private val dialog: Dialog,private val action:Int) : View.OnClickListener {
    override fun onClick(view: View) {
       when(action){
           0 -> dialog.dismiss()
           else -> {
               val callback = CastCallbacks.pauseCallback
               callback?.invoke(true)
               dialog.dismiss()
           }
       }

    }
}
