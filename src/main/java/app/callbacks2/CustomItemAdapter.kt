/*
 * Shows a list of CustomItem rows in a RecyclerView. Each row is inflated from item_device_layout
 * into a CustomItemHolder, then filled with the item's text and image resource by position.
 */
package app.callbacks2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R

class CustomItemAdapter(items: ArrayList<CustomItem>) : RecyclerView.Adapter<CustomItemHolder>() {

    /**
     * Keeps the caller's ArrayList itself, not a copy, seen here as read-only.
     */
    private val items: List<CustomItem> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomItemHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_device_layout, parent, false)
        return CustomItemHolder(view)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CustomItemHolder, position: Int) {
        val item = items[position]
        holder.label.text = item.text
        holder.icon.setImageResource(item.imageResId)
    }
}
