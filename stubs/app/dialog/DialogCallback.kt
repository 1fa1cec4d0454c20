// Stand-in for the Open Measurement SDK's state builder interface (renamed into app.dialog; OM SDK not served):
// the JSON state object of one view.
package app.dialog

import android.view.View
import org.json.JSONObject

interface DialogCallback {
    fun createStateJson(v: View): JSONObject
}
