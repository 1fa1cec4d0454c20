/*
 * Suspending handler of ScreenMirrorState values: each one is written to the Logger as an
 * onServiceMessage entry formatted with the activity, and nothing else is done with it.
 */
package app.service

import appservice.ScreenMirrorState
import logformat.LogFormatter
import logging.Logger
import kotlin.coroutines.Continuation

/** Logs each message the bound service sends before it is collected. */
class ServiceMessageHandler(
    private val activity: ServiceActivity,
    private val continuation: Continuation<Unit>?
) : suspend (ScreenMirrorState) -> Unit {

    override suspend fun invoke(message: ScreenMirrorState) {
        Logger.log(LogFormatter.format(activity, "onServiceMessage", message.toString()))
    }
}
