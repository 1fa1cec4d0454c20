// Stand-in for the Open Measurement SDK's tree walker callback (renamed into ad.core; OM SDK not served).
package ad.core

import android.view.View
import org.json.JSONObject

interface ViewWalker {
    fun walk(view: View, processor: ViewStateProcessor, state: JSONObject?, isDeep: Boolean)
}
