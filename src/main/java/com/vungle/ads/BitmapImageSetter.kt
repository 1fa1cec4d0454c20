/*
 * Bitmap callback that sets an arriving bitmap on the held ImageView on the UI thread. It does
 * nothing when the view is null.
 */
package com.vungle.ads

import android.graphics.Bitmap
import android.widget.ImageView
import com.vungle.ads.internal.util.UiThreadRunner

internal class BitmapImageSetter(private val imageView: ImageView?) : (Bitmap) -> Unit {

    companion object {
        private fun postImageBitmap(imageView: ImageView, bitmap: Bitmap) {
            imageView.setImageBitmap(bitmap)
        }
    }

    override fun invoke(value: Bitmap) {
        imageView?.let {
            UiThreadRunner.runOnUiThread { postImageBitmap(it, value) }
        }
    }
}
