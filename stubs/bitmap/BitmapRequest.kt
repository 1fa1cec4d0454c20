// Stand-in for a Vungle (Liftoff) Ads SDK internal (renamed package bitmap): a request for an image, told when the bitmap is loaded.
package bitmap

import android.graphics.Bitmap

class BitmapRequest(val url: String) {
    var listener: Listener? = null

    interface Listener {
        fun onBitmapLoaded(bitmap: Bitmap)
    }
}
