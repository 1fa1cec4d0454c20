/*
 * Resolves a color from the holder's context on each call: index 1 gives color_main, and every
 * other index gives color_secondary_text.
 */
package app.stream

import androidx.core.content.ContextCompat as ActivityStarter
import com.pelvalix.mirroring.cast.tv.R

class ColorSupplier(private val holder: ProductViewHolder, private val index: Int) : () -> Int {

    override fun invoke(): Int {
        return when (index) {
            1 -> ActivityStarter.getColor(holder.binding.root.context, R.color.color_main)
            else -> ActivityStarter.getColor(holder.binding.root.context, R.color.color_secondary_text)
        }
    }
}
