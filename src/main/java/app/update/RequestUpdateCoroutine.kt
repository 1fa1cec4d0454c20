/*
 * Runs inside a channel producer: it builds the forwarding and self-disposing install listeners
 * and requests update info. The success listener then registers the install listener or closes the
 * channel, while a failure closes the channel with the exception. The producer suspends in
 * awaitClose until the channel closes, and the completion callback then runs with the manager and
 * the listener.
 */
package app.update

import appupdate.AppUpdateManager
import appupdate.AppUpdateManagerImpl
import app.callbacks3.CallbackDispatcher
import kotlinx.coroutines.channels.ProducerScope as ChannelScope
import kotlinx.coroutines.channels.awaitClose

class RequestUpdateCoroutine(
    val appUpdateManager: AppUpdateManager,
) {
    suspend operator fun invoke(scope: ChannelScope<UpdateEvent>) {
        val installForwarder = InstallStateForwarder(
            completer = scope,
            appUpdateManager = appUpdateManager,
        )
        val listener = DisposableInstallListener(
            listener = installForwarder,
            disposeAction = CallbackDispatcher(scope, 4),
        )
        (appUpdateManager as AppUpdateManagerImpl).requestUpdateInfo()
            .addOnSuccessListener(
                UpdateSuccessListener(
                    completer = scope,
                    appUpdateManager = appUpdateManager,
                    installListener = listener,
                ),
            )
            .addOnFailureListener(UpdateFailureListener(scope, 0))

        val callback = UpdateCompletionCallback(0, appUpdateManager, listener)

        scope.awaitClose(callback)
    }
}
