// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// the update manager (renamed). There is no Play Store here: update info comes from updateInfo, which says no
// update is available unless a test sets it; install-state listeners are kept in listenerRegistry.
package appupdate

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class AppUpdateManagerImpl : AppUpdateManager {
    var updateInfo: ResultEvent = ResultEvent(1, 0)

    val listenerRegistry = ListenerRegistry()

    fun requestUpdateInfo(): Task<Any> = Tasks.forResult(updateInfo)

    class ListenerRegistry {
        val logger = Logger()
        val listeners: MutableSet<Any> = HashSet()
        var registered = false

        // The state broadcast receiver is registered while there is a listener.
        fun refreshRegistration() {
            // Only a flag is set in this stub, and no receiver is registered, so listeners never
            // hear an install state. Play Core registers a broadcast receiver here.
            registered = listeners.isNotEmpty()
        }
    }

    class Logger {
        val lines: MutableList<String> = mutableListOf()

        fun log(message: String) {
            lines.add(message)
        }

        fun log(format: String, vararg args: Any?) {
            lines.add(String.format(format, *args))
        }
    }
}
