// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// the ktx update flow's closing action (renamed; kind is the merged class's kind number): when the flow's
// channel closes, the install listener leaves the manager's registry.
package app.update

import appupdate.AppUpdateManager
import appupdate.AppUpdateManagerImpl

class UpdateCompletionCallback(val kind: Int, val appUpdateManager: AppUpdateManager, val listener: Any?) : () -> Unit {
    override fun invoke() {
        val registry = (appUpdateManager as AppUpdateManagerImpl).listenerRegistry
        synchronized(registry) {
            registry.logger.log("unregisterListener")
            registry.listeners.remove(listener)
            registry.refreshRegistration()
        }
    }
}
