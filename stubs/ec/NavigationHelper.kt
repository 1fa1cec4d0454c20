// Stand-in for Ktor's PipelinePhaseRelation (R8-renamed): where a phase stands relative to another.
package ec

import app.pipeline.Phase

sealed class NavigationHelper {
    class After(val relativeTo: Phase) : NavigationHelper()

    class Before(val relativeTo: Phase) : NavigationHelper()

    object Last : NavigationHelper()
}
