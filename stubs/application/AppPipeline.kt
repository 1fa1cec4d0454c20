// Stand-ins for Ktor server's application pipeline (renamed internals; Ktor is not in the build): ordered phases,
// each with its interceptors, and the application's receive and send chains.
package application

import app.pipeline.Phase

open class PhaseChain {
    val phases = ArrayList<Phase>()
    val interceptors = LinkedHashMap<Phase, MutableList<Any>>()

    fun intercept(phase: Phase, block: Any) {
        // A phase not yet listed is appended here, where Ktor's intercept throws
        // InvalidPhaseException.
        if (phase !in phases) phases.add(phase)
        interceptors.getOrPut(phase) { ArrayList() }.add(block)
    }

    fun insertPhaseAfter(reference: Phase, phase: Phase) {
        if (phase in phases) return
        val at = phases.indexOf(reference)
        // A missing reference appends the phase last, where Ktor throws InvalidPhaseException.
        if (at < 0) phases.add(phase) else phases.add(at + 1, phase)
    }

    /** Takes in the phases and interceptors of [other], after its own. */
    fun merge(other: PhaseChain) {
        for (phase in other.phases) {
            if (phase !in phases) phases.add(phase)
            interceptors.getOrPut(phase) { ArrayList() }.addAll(other.interceptors[phase].orEmpty())
        }
    }
}

class AppPipeline : PhaseChain() {
    val receiveChain = PhaseChain()
    val sendChain = PhaseChain()
}

object AppPhases {
    @JvmField val setupPhase = Phase("Setup")
    @JvmField val pluginsPhase = Phase("Plugins")
    @JvmField val fallbackPhase = Phase("Fallback")
    @JvmField val modeHolder = ModeHolder()

    /** Which phase the call interceptor goes in: 2 = the plugins phase. */
    class ModeHolder {
        var mode = 0
    }
}
