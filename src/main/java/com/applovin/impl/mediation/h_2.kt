/*
 * Runs the task picked by kind; only kind 6 acts, finishing a device connection shown in a
 * DiscoveryActivity dialog. Slots a to e must hold, in that order, the animation view, the status
 * text, the activity, the dialog and the device, since each run casts them by position. It first
 * turns the animation into a tick and the text into the connected string. It then either hands the
 * device back to the calling screen, or starts the cast and, 2 s later on the main looper, moves
 * on to MediaPlayerActivity.
 */
package com.applovin.impl.mediation

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.connectsdk.device.ConnectableDevice
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity

/**
 * The app's merged runnable that R8 placed in this package; kind picks the task.
 * Kind 6: the connecting dialog of DiscoveryActivity after its first 3 s: shows the connected
 * tick, casts the chosen file (DiscoveryActivity.selectedTitle) to the device through the
 * screen's CastViewModel and, 2 s later, closes the dialog and opens the media-player screen.
 * Opened for the web-cast screen (browser_casting), it instead keeps the device as connected and
 * hands it back as that screen's result.
 * Kind 4 (an ad click result, ad/core) is filled by the ads issue.
 */
class h_2(
    private val a: Any?,
    private val b: Any?,
    private val c: Any?,
    private val d: Any?,
    private val e: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            6 -> {
                val lottieView = a as LottieAnimationView
                val connectingText = b as TextView
                val activity = c as DiscoveryActivity
                val dialog = d as Dialog
                val device = e as ConnectableDevice
                lottieView.setAnimation(R.raw.green_tick)
                // A repeat count of 0 plays the tick once.
                lottieView.repeatCount = 0
                lottieView.playAnimation()
                connectingText.text = activity.getString(R.string.connected_string)

                // From the web-cast screen (browser_casting): the TV is handed back as result 1345 and
                // that screen casts its own caught video link.
                if (activity.browserCasting) {
                    // Only device.id goes into the result intent, so the device object itself is
                    // kept on the view model.
                    activity.viewModel.connectedDevice = device
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (dialog.isShowing) dialog.dismiss()
                        activity.setResult(Activity.RESULT_OK, Intent().putExtra("device", device.id))
                        activity.finish()
                    }, 2000)
                    // Returning here skips the file cast and the player screen below.
                    return
                }
                // Missing extras fall back to position 0 and type "video"; both are read now and
                // passed on to the player screen.
                val position = activity.intent.getIntExtra("pos", 0)
                val type = activity.intent.getStringExtra("type") ?: "video"
                val path = DiscoveryActivity.selectedTitle
                // With no selected title nothing is cast, yet the player screen still opens after
                // the delay.
                if (path != null) {
                    val url = MediaPlayerActivity.serverUrl(activity, path)
                    activity.viewModel.castFile(path, url, type, device, null)
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    if (dialog.isShowing) dialog.dismiss()
                    // A finishing activity does not start the player, so leaving during the 2 s
                    // wait ends the flow there.
                    if (!activity.isFinishing) {
                        val intent = Intent(activity, MediaPlayerActivity::class.java)
                        intent.putExtra("pos", position)
                        intent.putExtra("type", type)
                        intent.putExtra("discoveryActivity", true)
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }, 2000)
            }
            else -> {}
        }
    }
}
