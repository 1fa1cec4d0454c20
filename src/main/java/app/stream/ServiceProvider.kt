/*
 * Supplies a value from the fragment's context, typed Any? so callers cast it: index 0 gives the
 * ClipboardManager service, and any other index gives the color_secondary_text color.
 */
package app.stream

import android.content.ClipboardManager
import androidx.core.content.ContextCompat as ActivityStarter
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment

class ServiceProvider(private val fragment: StreamFragment, private val index: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (index) {
            0 -> ActivityStarter.getSystemService(fragment.requireContext(), ClipboardManager::class.java)
            else -> ActivityStarter.getColor(fragment.requireContext(), R.color.color_secondary_text)
        }
    }
}
