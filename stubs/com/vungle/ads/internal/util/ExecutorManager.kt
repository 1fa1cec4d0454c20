// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.util.ExecutorManager: the process-wide holder of
// the executor the SDK's utilities run their I/O on.
package com.vungle.ads.internal.util

import java.util.concurrent.ExecutorService

class ExecutorManager private constructor() {
    var ioExecutor: ExecutorService? = null
        private set

    fun init(executor: ExecutorService) {
        ioExecutor = executor
    }

    companion object {
        private val instance = ExecutorManager()

        @JvmStatic
        fun getInstance(): ExecutorManager = instance
    }
}
