// Stand-in for the Vungle (Liftoff) Ads SDK's com.vungle.ads.internal.util.UiThreadRunner: runs work on the main
// thread, at once when already there.
package com.vungle.ads.internal.util

import android.os.Handler
import android.os.Looper

object UiThreadRunner {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) runnable.run() else handler.post(runnable)
    }

    @JvmStatic
    fun runOnUiThread(block: () -> Unit) = runOnUiThread(Runnable { block() })
}
