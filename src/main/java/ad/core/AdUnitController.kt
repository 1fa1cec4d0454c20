/*
 * Builds an ad unit controller: it forwards the loader, renderer, config, executor, callback,
 * session, encoding and tracking collaborators to AdUnitLoaderBase, supplies SdkIntProvider for
 * the API level, and keeps the UI handler itself.
 */
package ad.core

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

internal class AdUnitController
(
    adUnitLoader: AdUnitLoader,
    adUnitRenderer: AdUnitRenderer,
    uiHandler: Handler,
    sdkConfig: AtomicReference<*>,
    backgroundExecutorService: ScheduledExecutorService,
    adApiCallbackSender: AdApiCallbackSender,
    session: SessionState,
    base64Wrapper: Base64Wrapper,
    eventTracker: EventTracker
) : AdUnitLoaderBase(
    adUnitLoader,
    adUnitRenderer,
    sdkConfig,
    backgroundExecutorService,
    adApiCallbackSender,
    session,
    base64Wrapper,
    eventTracker,
    SdkIntProvider
) {
    // This is kept here because the handler is not one of the arguments passed to the base
    // constructor.
    val uiHandler: Handler = uiHandler
}
