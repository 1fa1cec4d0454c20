/*
 * Carries the service's three commands as a string extra on an explicit intent to AppService, and
 * fromIntent decodes it again. The action name is the only payload, so sender and service agree
 * through actionName alone.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.service.helper

import android.content.Context
import android.content.Intent
import com.pelvalix.mirroring.cast.tv.chromecast.service.AppService

/** Requests to AppService, sent as intents that name the action in an extra. */
sealed class IntentAction(val actionName: String) {

    object GetServiceState : IntentAction("GetServiceState")
    object StartStream : IntentAction("StartStream")
    object StopStream : IntentAction("StopStream")

    fun toAppServiceIntent(context: Context): Intent =
        Intent(context, AppService::class.java).putExtra(EXTRA_INTENT_ACTION, actionName)

    fun sendToAppService(context: Context) {
        /**
         * startService delivers the intent to AppService.onStartCommand, which reads it back
         * through fromIntent.
         */
        context.startService(toAppServiceIntent(context))
    }

    override fun toString(): String = actionName

    companion object {
        const val EXTRA_INTENT_ACTION = "com.pelvalix.mirroring.cast.tv.extra.INTENT_ACTION"

        @JvmStatic
        fun fromIntent(intent: Intent?): IntentAction? = when (intent?.getStringExtra(EXTRA_INTENT_ACTION)) {
            GetServiceState.actionName -> GetServiceState
            StartStream.actionName -> StartStream
            StopStream.actionName -> StopStream
            else -> null
        }
    }
}
