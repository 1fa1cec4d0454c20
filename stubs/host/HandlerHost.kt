// Stand-in for an ad SDK internal (renamed; the SDK is not served): a connectivity watcher whose broadcast work
// app.dialog.DispatchReceiver (kind 6) posts to its handler, through androidx.activity.d_2 kind 20.
package host

import android.os.Handler

interface HandlerHost {
    val handler: Handler

    /** Runs on handler after a broadcast. */
    fun onBroadcastReceived()
}
