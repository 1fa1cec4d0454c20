/*
 * Forwards a stored mirroring state to the fragment's handleServiceMessage when execute runs; the
 * state must be a ScreenMirrorButtonState, or the cast throws.
 */
package app.stream

import appservice.ScreenMirrorButtonState
import appservice.ScreenMirrorState
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment

class ServiceMessageCoroutine(private val fragment: StreamFragment, val serviceMessage: ScreenMirrorState) {

    suspend fun execute() {
        fragment.handleServiceMessage(serviceMessage as ScreenMirrorButtonState)
    }
}
