/*
 * Holds the collaborators that every request shares. On execute, it packs them together with the
 * request into a RequestTask and runs that task on the executor.
 */
package ad.core

import android.os.Handler
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

class RequestDispatcher(
    backgroundExecutor: ScheduledExecutorService,
    adUnitLoader: SdkConfigHolder,
    adUnitRenderer: NetworkTypeDetector,
    sdkConfig: TimeSource,
    uiHandler: Handler,
    executor: ExecutorService,
    eventTracker: EventTracker
) {
    val executor: Executor = executor
    val backgroundExecutor: Executor = backgroundExecutor
    val adUnitLoader: SdkConfigHolder = adUnitLoader
    val adUnitRenderer: NetworkTypeDetector = adUnitRenderer
    val sdkConfig: TimeSource = sdkConfig
    val uiHandler: Handler = uiHandler
    /**
     * Read only once, when the dispatcher is built. A null state becomes an empty string, and
     * later state changes are not picked up.
     */
    val baseUrl: String = OmSdkManager.state.value as String? ?: ""
    val eventTracker: EventTracker = eventTracker

    /**
     * Returns immediately. The task runs on executor, while backgroundExecutor is only handed to
     * the task.
     */
    fun execute(request: AdRequest2) {
        val requestTask = RequestTask(
            backgroundExecutor,
            adUnitLoader,
            adUnitRenderer,
            sdkConfig,
            uiHandler,
            request,
            eventTracker
        )
        executor.execute(requestTask)
    }
}
