// Stand-in for a library internal (renamed; not served): hands a received broadcast intent on
// (app.dialog.DispatchReceiver kind 3).
package trackers

import android.content.Intent

interface IntentHandler {
    fun handleSupportIntent(intent: Intent)
}
