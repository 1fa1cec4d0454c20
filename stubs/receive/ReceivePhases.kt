// Stand-in for Ktor server's ApplicationReceivePipeline phases (renamed; Ktor is not in the build).
package receive

import app.pipeline.Phase

object ReceivePhases {
    @JvmField val transformPhase = Phase("Transform")
}
