// Stand-in for Ktor's base application/client engine (renamed internal; Ktor is not in the build): its log and
// the completion of a call it served.
package engine

import android.util.Log

open class BaseEngine {
    val log = EngineLog("ktor.application")
    var completedCalls = 0

    open fun onCompletion() {
        completedCalls++
    }
}

class EngineLog(val tag: String) {
    fun info(message: String) {
        Log.i(tag, message)
    }
}
