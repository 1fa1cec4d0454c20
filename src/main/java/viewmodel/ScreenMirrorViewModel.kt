/*
 * Keeps the latest mirroring state in LiveData, so a screen that observes it again after
 * recreation receives that value at once.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import appservice.ScreenMirrorState

/** Holds the last state the streaming service sent to the mirroring screen. */
class ScreenMirrorViewModel : ViewModel() {
    val connectionButtonState = MutableLiveData<ScreenMirrorState>()
}
