/*
 * Connects a ServiceActivity to the bound service. On connect, it launches a coroutine in the
 * activity's lifecycle scope that collects the binder's message flow, running each message through
 * ServiceMessageHandler and then ServiceStateCollector. It also marks the activity bound. On
 * disconnect, it cancels that coroutine and clears bound, the same fields ServiceActivity.onStop
 * resets.
 */
package app.service

import logging.Logger
import logformat.LogFormatter
import androidx.lifecycle.coroutineScope
import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import appservice.AppServiceBinder
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import app.setup.ServiceStateCollector

class AppServiceConnection(
    private val activity: ServiceActivity
    ) : ServiceConnection {
    override fun onServiceConnected(
        name: ComponentName?,
        service: IBinder
    ) {
        Logger.log(LogFormatter.format(activity, "onServiceConnected", "Invoked"))
        with(activity) {
            serviceJob = lifecycle.coroutineScope.launch(CoroutineName("ServiceActivity.ServiceMessageFlow")) {
                // The cast assumes the binder is an AppServiceBinder; any other binder fails the
                // coroutine with ClassCastException.
                val messages = (service as AppServiceBinder).serviceFlow
                val handledMessages = messages.onEach(ServiceMessageHandler(this@with, null))
                // collects the service messages until the job is cancelled
                handledMessages.onEach(ServiceStateCollector(this@with, null, 1)).collect()
            }
            bound = true
            // The state request is sent after the collecting coroutine has been launched.
            IntentAction.GetServiceState.sendToAppService(this)
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        Logger.logWarning(LogFormatter.format(activity, "onServiceDisconnected", "Invoked"))
        with(activity) {
            serviceJob?.cancel()
            serviceJob = null
            bound = false
        }
    }
}
