// Stand-in for a Vungle (Liftoff) Ads SDK internal util (R8-renamed h): a deferred step; a() runs it once.
package com.vungle.ads.internal.util

class h_2(private var step: Runnable?) {
    companion object {
        @JvmStatic
        fun a(task: h_2) {
            val step = task.step ?: return
            task.step = null
            step.run()
        }
    }
}
