// Stand-in for a Vungle (Liftoff) Ads SDK internal executor (R8-renamed l): queues work; s.b() runs what is queued.
package com.vungle.ads.internal.executor

import java.util.concurrent.Executor

class l_2 : Executor {
    val pending = ArrayDeque<Runnable>()

    @Synchronized
    override fun execute(command: Runnable) {
        pending.addLast(command)
    }

    @Synchronized
    fun poll(): Runnable? = pending.removeFirstOrNull()
}
