/*
 * A concrete AdUnitBase that passes its loader, renderer, config reference, executor, callback
 * sender, session, wrapper and tracker unchanged to the base class, with AndroidVersion as the
 * final argument.
 */
package ad.core

import android.os.Handler
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicReference

internal class AdManagerImpl(
    adUnitLoader: AdUnitLoader,
    adUnitRenderer: AdUnitRenderer,
    private val uiHandler: Handler,
    private val sdkConfig: AtomicReference<*>,
    backgroundExecutor: ScheduledExecutorService,
    adApiCallbackSender: AdApiCallbackSender,
    session: SessionState,
    base64Wrapper: WrapperFramework,
    eventTracker: EventTracker
) : AdUnitBase(
    adUnitLoader,
    adUnitRenderer,
    sdkConfig,
    backgroundExecutor,
    adApiCallbackSender,
    session,
    base64Wrapper,
    eventTracker,
    AndroidVersion
)
{
    /**
     * Player events for a location are ignored here.
     */
    override fun onPlayerEvent(location: String) {}

}
