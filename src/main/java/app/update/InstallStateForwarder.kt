/*
 * Turns install state updates into events on the producer channel: status 11 becomes an
 * InstallCompletedEvent carrying the update manager, and any other status becomes an
 * InstallStateEvent wrapping the raw state.
 */
package app.update

import appupdate.AppUpdateManager
import kotlinx.coroutines.channels.ProducerScope as ChannelScope
import com.google.android.play.core.install.zza
import helpers.AddressResolver
import installstate.InstallStateListener

class InstallStateForwarder(
    val completer: ChannelScope<UpdateEvent>,
    val appUpdateManager: AppUpdateManager,
) : InstallStateListener {
    override fun onInstallStateUpdated(installState: zza) {
        when (installState.a) {
            11 -> AddressResolver.offer(completer, InstallCompletedEvent(appUpdateManager))
            else -> AddressResolver.offer(completer, InstallStateEvent(installState))
        }
    }
}
