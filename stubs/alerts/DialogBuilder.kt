// Stand-in for the runtime-permission helper's alert DSL (not served here): wraps an AlertDialog.Builder, and a
// button listener that runs its action (kind 0 also closes the dialog first).
package alerts

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

class DialogBuilder(context: Context) {
    val builder = AlertDialog.Builder(context)
}

class DialogClickAdapter(val kind: Int, val action: Function0<*>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        if (kind == 0) dialog.dismiss()
        action.invoke()
    }
}
