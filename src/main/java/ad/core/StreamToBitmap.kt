/*
 * Wraps BitmapFactory.decodeStream as a reusable function object, shared through DECODER,
 * returning null when the stream cannot be decoded.
 */
package ad.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

class StreamToBitmap :
    (InputStream) -> Bitmap? {
    override fun invoke(inputStream: InputStream): Bitmap? {
        return BitmapFactory.decodeStream(inputStream)
    }

    companion object {
        val DECODER: StreamToBitmap = StreamToBitmap()
    }
}
