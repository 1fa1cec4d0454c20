/*
 * Lets AppService take frames without knowing how they are captured: start begins delivery to the
 * listener, and stop ends it.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.service.capture

import android.graphics.Bitmap

/** Where the mirrored screen comes from: hands each new frame of the screen to the listener. */
interface FrameSource {
    fun start(listener: (Bitmap) -> Unit)
    fun stop()
}
