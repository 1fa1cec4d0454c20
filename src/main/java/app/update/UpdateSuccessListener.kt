/*
 * Handles the update info result inside the producer. Status 0 closes the channel with an
 * UpdateResult(-2, 0) error, and status 1 sends UpdateNoOp and closes it normally. Statuses 2 and
 * 3 either report an already finished install or register the install listener and emit
 * UpdateAvailableEvent, leaving the channel open for install progress. Any other status leaves the
 * channel untouched.
 */
package app.update

import appupdate.AppUpdateManager
import appupdate.AppUpdateManagerImpl
import appupdate.ResultEvent
import kotlinx.coroutines.channels.SendChannel as ChannelProducer
import kotlinx.coroutines.channels.ProducerScope as ChannelScope
import com.google.android.gms.tasks.OnSuccessListener
import helpers.AddressResolver
import installstate.UpdateResult

class UpdateSuccessListener(
    val completer: ChannelScope<UpdateEvent>,
    val appUpdateManager: AppUpdateManager,
    val installListener: DisposableInstallListener?,
) : OnSuccessListener<Any> {
    override fun onSuccess(o: Any) {
        val updateInfo = o as ResultEvent
        when (updateInfo.status) {
            0 -> (completer as ChannelProducer<*>).close(
                UpdateResult(
                    -2,
                    0,
                ),
            )

            1 -> {
                AddressResolver.offer(completer, UpdateNoOp)
                (completer as ChannelProducer<*>).close(null)
            }

            2, 3 -> {
                // An error code of 11 means the package is already installed, so completion is
                // sent and the channel is closed without registering a listener.
                if (updateInfo.errorCode == ERROR_CODE_PACKAGE_INSTALLED) {
                    AddressResolver.offer(completer, InstallCompletedEvent(appUpdateManager))
                    (completer as ChannelProducer<*>).close(null)
                } else {
                    // Register the install listener with the update manager's listener registry.
                    val manager = appUpdateManager as AppUpdateManagerImpl
                    // The manager and then its registry are locked, so the add and the
                    // refreshRegistration call happen together; a null listener throws before
                    // anything is added.
                    synchronized(manager) {
                        val registry = manager.listenerRegistry
                        synchronized(registry) {
                            registry.logger.log("registerListener")
                            if (installListener == null) {
                                throw NullPointerException("Registered Play Core listener should not be null.")
                            }
                            registry.listeners.add(installListener)
                            registry.refreshRegistration()
                        }
                    }
                    // The event is sent only after registration, so install updates from then on
                    // reach the listener while the channel stays open.
                    AddressResolver.offer(completer, UpdateAvailableEvent(appUpdateManager, updateInfo))
                }
            }
        }
    }

    private companion object {
        private const val ERROR_CODE_PACKAGE_INSTALLED = 11
    }
}
