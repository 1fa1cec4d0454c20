package appservice

/** A message from the streaming service (AppService) to the screens bound to it. */
open class ScreenMirrorState

/** A state message of the streaming service. */
open class StreamingServiceState : ScreenMirrorState()

/**
 * The service's state as the mirroring screens show it: the start/stop button (mirroring or not,
 * disabled while busy), where a browser can watch, how many watch, and the last error.
 */
data class ScreenMirrorButtonState(
    val isMirroring: Boolean,
    val isDisabled: Boolean,
    val addresses: List<String>,
    val clientCount: Int,
    val error: String?
) : StreamingServiceState()
