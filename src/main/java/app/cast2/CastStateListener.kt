/*
 * Forwards Google Cast session-state changes to the ViewModel as one of two CastState values.
 */
package app.cast2

import com.google.android.gms.cast.framework.CastState as GmsCastState

/** Google Cast state: connecting to a Cast receiver shows as CONNECTING, no receiver as SEARCHING. */
class CastStateListener(private val viewModel: CastViewModel) : com.google.android.gms.cast.framework.CastStateListener {
    override fun onCastStateChanged(newState: Int) {
        when (newState) {
            GmsCastState.CONNECTING -> viewModel.setConnectionState(CastState.CONNECTING)
            // Other states, such as CONNECTED, leave the ViewModel's state as it is.
            GmsCastState.NO_DEVICES_AVAILABLE, GmsCastState.NOT_CONNECTED -> viewModel.setConnectionState(CastState.SEARCHING)
        }
    }
}
