/*
 * Forwards a PixelCopy result code, with the held IntRef and owner, to ra_2.a.
 */
package app.listeners

import android.view.PixelCopy
import com.inmobi.media.ra_2
import kotlin.jvm.internal.Ref

class PixelCopyFinishedListener(@JvmField val copyResult: Ref.IntRef, @JvmField val owner: ra_2) : PixelCopy.OnPixelCopyFinishedListener {
    override fun onPixelCopyFinished(result: Int) {
        ra_2.a(copyResult, owner, result)
    }
}
