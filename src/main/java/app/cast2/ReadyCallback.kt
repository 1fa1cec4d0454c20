/*
 * Cleans up the launch before the TV is stopped.
 */
package app.cast2

/**
 * readyCallback, run by stopPlayback before the TV is stopped: kind 0 (a cast local file) stops
 * the local media server, both kinds drop the launch session.
 */
class ReadyCallback(private val viewModel: CastViewModel, private val kind: Int) : Function0<Unit> {
    override fun invoke() {
        // Null-safe, so a local file whose server was never created still has its session cleared.
        if (kind == 0) viewModel.mediaServer?.stopServer()
        viewModel.launchSession = null
    }
}
