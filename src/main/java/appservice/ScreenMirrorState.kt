package appservice

/** A message from the streaming service (AppService) to the screens bound to it. */
open class ScreenMirrorState

/** State of the mirroring service: whether it streams, where a browser can watch, how many watch. */
data class StreamingServiceState(
    val isStreaming: Boolean,
    val isBusy: Boolean,
    val addresses: List<String>,
    val clientCount: Int,
    val error: String?
) : ScreenMirrorState()

/** What the start/stop button of the mirroring screen shows. */
data class ScreenMirrorButtonState(
    val isMirroring: Boolean,
    val isDisabled: Boolean
) : ScreenMirrorState()
