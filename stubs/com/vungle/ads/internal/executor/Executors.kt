// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.executor.Executors: the SDK's thread pools.
package com.vungle.ads.internal.executor

import java.util.concurrent.ExecutorService

interface Executors {
    fun getIoExecutor(): ExecutorService
}
