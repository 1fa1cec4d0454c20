/*
 * Middle step of the frame pipeline: it compresses each bitmap to JPEG in memory and forwards the
 * bytes, suspending as long as the downstream collector does.
 */
package app.net.retry

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.flow.FlowCollector

/** Encodes each screen bitmap as JPEG at [quality] and emits the bytes to [collector]. */
class JpegCompressor(private val collector: FlowCollector<Any?>, private val quality: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val out = ByteArrayOutputStream()
        (value as Bitmap).compress(Bitmap.CompressFormat.JPEG, quality, out)
        collector.emit(out.toByteArray())
    }
}
