/*
 * Suspending collector for ScreenMirrorState values: with kind 1 each value is stored in the
 * activity's stateData, replacing the previous one, and any other kind ignores the value.
 */
package app.setup

import app.service.ServiceActivity
import appservice.ScreenMirrorState
import kotlin.coroutines.Continuation

/**
 * Collector of the service's messages for a ServiceActivity: kind 1 hands each message to the
 * screen's stateData, whose observer is onServiceMessage.
 */
class ServiceStateCollector(
    private val activity: ServiceActivity,
    private val continuation: Continuation<Unit>?,
    private val kind: Int
) : suspend (ScreenMirrorState) -> Unit {

    override suspend fun invoke(message: ScreenMirrorState) {
        if (kind == 1) activity.stateData.value = message
    }
}
