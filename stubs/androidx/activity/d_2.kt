// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// R8 placed this merged runnable into androidx.activity (no AndroidX class); kind 16 installs the security
// provider for Chartboost's requests, which needs Play services' ProviderInstaller (not here), so it is logged;
// kind 20 runs a host.HandlerHost's broadcast work.
package androidx.activity

import android.util.Log

class d_2(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        // Kind 20: app.dialog.DispatchReceiver (kind 6) posts a host's broadcast work to its handler.
        if (kind == 20) {
            (target as host.HandlerHost).onBroadcastReceived()
            return
        }
        Log.d("ProviderInstallerHelper", "security provider update skipped (kind $kind)")
    }
}
