/*
 * Adds a UI Handler to AdUnitLoaderBase and passes every other dependency straight to the base
 * constructor. The handler is exposed as a public property and is not used by this class, which
 * has no body of its own.
 */
package ad.core

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

class UiHandlerAdUnitLoader constructor(
    adUnitLoader: AdLoader,
    adUnitRenderer: AdRenderer,
    val uiHandler: Handler,
    sdkConfig: AtomicReference<SdkConfig>,
    backgroundExecutorService: ScheduledExecutorService,
    adApiCallbackSender: ApiCallbackSender,
    session: SessionState,
    base64Wrapper: Base64Wrapper,
    eventTracker: EventTracker,
    androidVersion: AndroidVersionFactoryInterface
) : AdUnitLoaderBase(
    adUnitLoader,
    adUnitRenderer,
    sdkConfig,
    backgroundExecutorService,
    adApiCallbackSender,
    session,
    base64Wrapper,
    eventTracker,
    androidVersion
)
