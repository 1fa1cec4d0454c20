// Stand-in for Ktor server's ApplicationSendPipeline phases (renamed; Ktor is not in the build).
package send

import app.pipeline.Phase

object SendPhases {
    /**
     * Ktor's send pipeline also has Before, Transform, ContentEncoding, TransferEncoding, After
     * and Engine phases.
     */
    @JvmField val renderPhase = Phase("Render")
}
