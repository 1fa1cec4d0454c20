// Stand-in for a Kotlin runtime-permission helper library (not served here): the result of one permission
// request, with the permissions still denied, those denied for good ("don't ask again"), and the request.
package permissions

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference

class PermissionResult(
    val source: PermissionRequest,
    val deniedPermissions: List<String>,
    val permanentlyDenied: List<String>,
) {
    /** Asks again for the permissions still denied. */
    fun askAgain() {
        val activity = source.activityRef.get() ?: return
        if (deniedPermissions.isNotEmpty()) {
            ActivityCompat.requestPermissions(activity, deniedPermissions.toTypedArray(), source.requestCode)
        }
    }
}

class PermissionRequest(activity: FragmentActivity, val requestCode: Int) {
    val activityRef = WeakReference(activity)
}
