package app.listeners

import android.view.PixelCopy
import com.inmobi.media.ra_2
import kotlin.jvm.internal.D_2

/**
 * Passes the PixelCopy result code on to ra_2.a with both fields.
 */
class PixelCopyFinishedListener(@JvmField val copyResult: D_2, @JvmField val owner: ra_2) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        ra_2.a(copyResult, owner, result)
    }
}
