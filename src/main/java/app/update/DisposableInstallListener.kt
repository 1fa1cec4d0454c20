/*
 * Each update reaches the wrapped listener before the status check, so even a final status is
 * delivered; the dispose action receives this wrapper itself and runs again on every later update
 * that carries one of the listed codes.
 */
package app.update

import app.callbacks3.CallbackDispatcher
import com.google.android.play.core.install.zza
import installstate.InstallStateListener

/**
 * Forwards install state updates and runs the dispose action once status 0, 11, 5 or 6 is reported.
 */
class DisposableInstallListener(
    listener: InstallStateForwarder,
    disposeAction: CallbackDispatcher,
) : InstallStateListener {
    val listener: InstallStateListener = listener
    val disposeAction: (DisposableInstallListener) -> Any? = disposeAction

    override fun onInstallStateUpdated(state: zza) {
        listener.onInstallStateUpdated(state)
        if (state.a in listOf(
                0,
                11,
                5,
                6,
            )
        ) {
            disposeAction(this)
        }
    }
}
