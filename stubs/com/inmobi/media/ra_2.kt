// Stand-in for an InMobi SDK internal (renamed; InMobi not served): the view screenshot taker that waits for a
// PixelCopy request; app.listeners.PixelCopyFinishedListener hands it the result code, which it stores and then
// wakes the waiting caller.
package com.inmobi.media

import kotlin.jvm.internal.Ref

class ra_2 {
    private val lock = Object()
    var finished = false

    companion object {
        @JvmStatic
        fun a(copyResult: Ref.IntRef, owner: ra_2, result: Int) {
            copyResult.element = result
            synchronized(owner.lock) {
                owner.finished = true
                owner.lock.notifyAll()
            }
        }
    }
}
