/*
 * Runs an action on the stream address, chosen by func. Values 0 and 1 both copy the address
 * through the fragment, and 2 shares it as plain text. Any other value encodes the address as a QR
 * code, draws it into an int pixel array, copies that into a bitmap and shows the bitmap in a
 * dialog.
 */
package app.stream

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Lifecycle
import com.afollestad.materialdialogs.MaterialDialog as AppDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import logformat.LogFormatter
import logging.Logger
import io.nayuki.qrcodegen.QrCode
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment
import java.util.Arrays

class StreamClickListener(private val fragment: StreamFragment, private val address: String, private val func: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (func) {
            0 -> {
                fragment.copyAddress(address)
            }
            1 -> {
                fragment.copyAddress(address)
            }
            2 -> {
                // Builds a plain ACTION_SEND intent with the address as EXTRA_TEXT; createChooser
                // lets the user pick the receiving app, with a title from the fragment's string
                // resource.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.TEXT", address)
                fragment.startActivity(Intent.createChooser(intent, fragment.getString(2131952475)))
            }
            else -> {
                val size = fragment.resources.getDimensionPixelSize(R.dimen.stream_qr_size)
                var bitmap: Bitmap? = null
                try {
                    val qrCode = QrCode.encodeText(address, QrCode.Ecc.MEDIUM)
                    val moduleCount = qrCode.size
                    // Integer division sets the pixels per module: size 300 with 29 modules gives
                    // scale 10, covering 290 pixels. The last 10 columns and rows keep the fill
                    // value because their module index 29 fails the bounds check.
                    val scale = size / moduleCount
                    val pixels = IntArray(size * size)
                    // Every pixel starts at -1; pixels whose module is dark are then set to
                    // -16777216.
                    Arrays.fill(pixels, 0, size * size, -1)
                    for (y in 0 until size) {
                        for (x in 0 until size) {
                            // If size is smaller than moduleCount, scale is 0 and this division
                            // throws; the catch below turns that into a logged null bitmap.
                            val moduleX = x / scale
                            val moduleY = y / scale
                            if (moduleX >= 0 && moduleX < moduleCount && moduleY >= 0 && moduleY < moduleCount && qrCode.getModule(moduleX, moduleY)) {
                                pixels[y * size + x] = -16777216
                            }
                        }
                    }
                    // 位图比二维码大 16 像素，二维码从 (16, 16) 开始绘制
                    val bitmapSize = size + 16
                    bitmap = Bitmap.createBitmap(bitmapSize, bitmapSize, Bitmap.Config.ARGB_8888)
                    // The stride equals size because each row in pixels is size entries long.
                    bitmap.setPixels(pixels, 0, size, 16, 16, size, size)
                } catch (e: Exception) {
                    Logger.log(LogFormatter.format(address, "String.getQRBitmap", e.toString()))
                    bitmap = null
                }
                // No dialog is shown if encoding failed or the view lifecycle is not yet STARTED.
                if (bitmap != null && fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    val contentView = AppCompatImageView(fragment.requireContext())
                    contentView.setImageBitmap(bitmap)
                    AppDialog(fragment.requireActivity()).apply {
                        // Binds the dialog to the fragment's view lifecycle owner.
                        lifecycleOwner(fragment.viewLifecycleOwner)
                        config.put("md.custom_view_no_vertical_padding", true)
                        view.contentLayout.addCustomView(null, contentView, false, true, false)
                        maxWidth(R.dimen.stream_qr_size, null)
                        show()
                    }
                }
            }
        }
    }
}
