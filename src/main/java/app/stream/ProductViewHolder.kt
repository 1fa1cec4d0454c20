/*
 * Holds one row's binding plus three colors that ColorSupplier resolves on first access, then
 * caches for this holder.
 */
package app.stream

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.BrowserDetailBinding

class ProductViewHolder(val binding: BrowserDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    val colorHighlight by lazy(ColorSupplier(this, 2))
    val colorChecked by lazy(ColorSupplier(this, 1))
    val colorDefault by lazy(ColorSupplier(this, 0))
}
