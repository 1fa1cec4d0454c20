// Stand-ins for Ktor server engine internals (renamed; Ktor is not in the build): the engine environment's
// receive/send chains, the start-time state and the engine's pipeline interceptors.
package engine

import app.pipeline.Phase
import application.PhaseChain

class EngineEnvironment {
    val receiveChain = PhaseChain()
    val sendChain = PhaseChain()

    companion object {
        /** The phase the application's call interceptor goes in unless the mode says otherwise. */
        @JvmField
        val defaultCallPhase = Phase("Call")
    }
}

/** Whether the application has started yet, and when the current (re)start began. */
class StartState {
    var isFirstStart = true
    var startTime = System.currentTimeMillis()
}

/** An engine interceptor of the given kind; it passes the subject on unchanged. */
class EngineBlock(val kind: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(subject: Any?): Any? = subject
}
