/*
 * Packs one deferred call into a Runnable. The type code picks a static dispatch helper. When run
 * executes, target and argument are cast to that helper's parameter types. A target or argument
 * that does not match the type's helper makes the cast throw ClassCastException inside run, on
 * whichever thread runs it.
 */
package com.vungle.ads

import android.graphics.Bitmap
import android.webkit.WebView
import bitmap.BitmapRequest
import callback.ResultCallback
import com.vungle.ads.internal.AdController
import com.vungle.ads.internal.load.AdLoader
import com.vungle.ads.internal.load.LoadCallback
import com.vungle.ads.internal.network.PingClient
import com.vungle.ads.internal.platform.PlatformProvider
import com.vungle.ads.internal.ui.AdWebController
import messaging.MessageHandler
import payload.PayloadHandler
import java.io.Serializable

internal class DispatchRunnable(
    val type: Int,
    val target: Any,
    val argument: Any,
) : Runnable {
    override fun run() {
        // Each value outside 0 to 8, negatives included, falls to the bitmap branch. Example: type
        // 9 casts target to BitmapRequest and argument to Bitmap.
        when (type) {
            0 ->
                AdPresenterListener.postFailure(
                    target as FullscreenAd,
                    argument as VungleError,
                )

            1 ->
                AdController.dispatchCallback(
                    target as AdController,
                    argument as AdLoadCallback,
                )

            2 ->
                AdController.dispatchFailure(
                    target as AdLoadCallback,
                    argument as VungleError,
                )

            3 ->
                AdLoader.dispatchLoadCallback(
                    target as AdLoader,
                    argument as LoadCallback,
                )

            4 -> PingClient.dispatchPing(target as PingClient, argument as String)
            5 -> PayloadHandler.dispatchPayload(target as PayloadHandler, argument as Serializable)
            6 -> PlatformProvider.dispatchResult(target as PlatformProvider, argument as ResultCallback)
            7 -> MessageHandler.dispatchMessage(target as MessageHandler, argument as String)
            8 -> AdWebController.dispatchWebView(target as AdWebController, argument as WebView)

            else -> {
                val request = target as BitmapRequest
                val bitmap = argument as Bitmap
                // When the request has no listener, the bitmap is dropped without any callback.
                request.listener?.onBitmapLoaded(bitmap)
            }
        }
    }
}
