/*
 * postStatus overwrites the flow's value. Collectors get only the newest status, and an equal
 * repeat emits nothing.
 */
package display

import kotlinx.coroutines.flow.MutableStateFlow
import status.ServerStatus

/** Hands the latest server status to a screen, which collects [status]. */
class UiPoster {
    @JvmField
    val status = MutableStateFlow<ServerStatus?>(null)

    companion object {
        @JvmStatic
        fun postStatus(poster: UiPoster, status: ServerStatus) {
            poster.status.value = status
        }
    }
}
