/*
 * Displays Product items in a RecyclerView through a DiffUtil-backed ListAdapter. Each row is
 * inflated from browser_detail and wrapped in a ProductViewHolder. Binding writes the product
 * name, then a status line whose text and color depend on the product's flags.
 */
package app.stream

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.model.Product
import app.ui.binding.BrowserDetailBinding
import androidx.viewbinding.ViewBindings
import com.pelvalix.mirroring.cast.tv.R

class ProductAdapter(diffCallback: DiffUtil.ItemCallback<Product>) : ListAdapter<Product, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Returns the product's own id, so a row's id follows the item rather than its position.
     */
    override fun getItemId(i: Int): Long {
        return getItem(i).id
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.browser_detail, parent, false)
        // Holds the id of the lookup in progress, so the exception below names the first child
        // that was missing.
        var id = 2131363453
        val titleView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363453)
        if (titleView != null) {
            id = 2131363454
            val statusView = ViewBindings.findChildViewById<AppCompatTextView>(view, 2131363454)
            if (statusView != null) {
                // The inflated root must be a ConstraintLayout, or this cast throws.
                val layout = view as ConstraintLayout
                val binding = BrowserDetailBinding(layout, titleView, statusView, 1)
                return ProductViewHolder(binding)
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
        // The cast holds because onCreateViewHolder only ever returns ProductViewHolder instances.
        val holder = viewHolder as ProductViewHolder
        val product = getItem(i)
        holder.binding.titleText.text = product.name
        holder.binding.statusText.run {
            // Flags are checked in order, so inProgress wins: a product with both inProgress and
            // completed true shows the progress text in colorChecked.
            when {
                product.inProgress -> {
                    setText(R.string.stream_sync_progress)
                    setTextColor(holder.colorChecked)
                }
                product.completed -> {
                    setText(R.string.stream_sync_complete)
                    setTextColor(holder.colorHighlight)
                }
                product.enabled -> {
                    setText(R.string.stream_sync_enable)
                    setTextColor(holder.colorChecked)
                }
                else -> {
                    setText(R.string.stream_sync_disable)
                    setTextColor(holder.colorDefault)
                }
            }
        }
    }
}
