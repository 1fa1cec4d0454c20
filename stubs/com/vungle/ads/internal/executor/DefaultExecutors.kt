// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.executor.DefaultExecutors: one shared cached
// pool for I/O work.
package com.vungle.ads.internal.executor

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors as JavaExecutors

class DefaultExecutors : Executors {
    private val ioPool: ExecutorService by lazy { JavaExecutors.newCachedThreadPool() }

    override fun getIoExecutor(): ExecutorService = ioPool

    companion object {
        @JvmField
        val shared = DefaultExecutors()
    }
}
