// Stand-in for the Open Measurement SDK's view node processor (renamed into ad.core; OM SDK not served): builds a
// view's state JSON and reports the viewability of the views under it through a walker.
package ad.core

import android.view.View
import app.dialog.DialogCallback
import org.json.JSONObject

interface ViewStateProcessor : DialogCallback {
    override fun createStateJson(v: View): JSONObject

    fun reportViewability(view: View?, obstructions: JSONObject?, walker: ViewWalker?, isRoot: Boolean, isDeep: Boolean)
}
