// Stand-in for a Vungle (Liftoff) Ads SDK internal (R8-renamed s): b() runs the work queued on an l executor, in order.
package com.vungle.ads

import com.vungle.ads.internal.executor.l_2

object s_2 {
    @JvmStatic
    fun b(scheduler: l_2) {
        while (true) (scheduler.poll() ?: return).run()
    }
}
