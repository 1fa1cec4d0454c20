/*
 * Returns the shared ExecutorManager after initializing it with the ad's IO executor on each call.
 * getExecutors() must return a DefaultExecutors, or the cast throws.
 */
package com.vungle.ads

import com.vungle.ads.internal.executor.DefaultExecutors
import com.vungle.ads.internal.util.ExecutorManager

internal class UtilInstanceProvider(private val ad: FullscreenAd) : () -> ExecutorManager {

    override fun invoke(): ExecutorManager {
        val managerInstance = ExecutorManager.getInstance()
        managerInstance.init((ad.getExecutors() as DefaultExecutors).getIoExecutor())
        return managerInstance
    }
}
