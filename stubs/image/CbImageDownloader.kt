// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Downloads an image (the ad's info icon) and decodes it.
package image

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

class CbImageDownloader {
    fun download(url: String): Bitmap? = try {
        URL(url).openStream().use { BitmapFactory.decodeStream(it) }
    } catch (e: Exception) {
        null
    }
}
