/*
 * Serves two roles for the cast screen. As an ActivityResultCallback, it asks again for
 * POST_NOTIFICATIONS after a denial. Through onRewardedAdResult, it opens MiracastActivity or
 * shows a toast and resets InterstitialAdManager.showState to 0 either way.
 */
package app.casting.ui

import android.content.Intent
import android.os.Build
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import app.ads.InterstitialAdManager
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.screenmirror.MiracastActivity

class NotificationPermissionCallback(
    val activity: ChromeCastFunctionActivity
) : ActivityResultCallback<Boolean> {

    override fun onActivityResult(granted: Boolean) {
        // Only a denial on API 33 or later, where a rationale should be shown, triggers a new
        // request; a grant or a false rationale check does nothing.
        if (!granted &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            activity.shouldShowRequestPermissionRationale(android.Manifest.permission.POST_NOTIFICATIONS) &&
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
        ) {
            // This platform request reports back through the activity's onRequestPermissionsResult
            // with code 5053, not through this callback.
            activity.requestPermissions(
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                5053
            )
        }
    }

    fun onRewardedAdResult(earned: Boolean) {
        if (earned) {
            InterstitialAdManager.showState = 0
            activity.startActivity(Intent(activity, MiracastActivity::class.java))
        } else {
            InterstitialAdManager.showState = 0
            Toast.makeText(activity, "Rewarded video not found", Toast.LENGTH_SHORT).show()
        }
    }
}
