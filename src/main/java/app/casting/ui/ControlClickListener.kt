/*
 * Handles one of three control buttons on an AppActivity, chosen by actionType at construction: 0
 * finishes the activity, 1 sends StopStream to the app service, and any other value sends
 * StartStream.
 */
package app.casting.ui

import android.view.View
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.AppActivity

class ControlClickListener(
    val activity: AppActivity,
    val actionType: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                activity.finish()
            }
            1 -> {
                IntentAction.StopStream.sendToAppService(activity)
            }
            else -> {
                IntentAction.StartStream.sendToAppService(activity)
            }
        }
    }
}
