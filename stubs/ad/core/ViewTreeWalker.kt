// Stand-in for the Open Measurement SDK's tree walker (renamed into ad.core; OM SDK not served): adds each walked
// view's state under its parent's "childViews".
package ad.core

import android.view.View
import org.json.JSONArray
import org.json.JSONObject

open class ViewTreeWalker : ViewWalker {
    override fun walk(view: View, processor: ViewStateProcessor, state: JSONObject?, isDeep: Boolean) {
        val child = processor.createStateJson(view)
        if (state != null) {
            val children = state.optJSONArray("childViews") ?: JSONArray().also { state.put("childViews", it) }
            children.put(child)
        }
    }
}
