/*
 * Holds two executors that their factories create only on first access; getBackgroundExecutor
 * returns the background one.
 */
package ad.core

import java.util.concurrent.ScheduledExecutorService

class ExecutorHolder {
    val sdkLazy = lazy(SdkExecutorFactory)
    val backgroundExecutorLazy = lazy(BackgroundExecutorFactory)
    fun getBackgroundExecutor(): ScheduledExecutorService = backgroundExecutorLazy.value
}
