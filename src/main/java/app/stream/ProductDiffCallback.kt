/*
 * Tells DiffUtil that two products are the same row when their ids match, and unchanged when they
 * are equal by ==.
 */
package app.stream

import androidx.recyclerview.widget.DiffUtil
import app.model.Product

class ProductDiffCallback : DiffUtil.ItemCallback<Product>() {

    override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
        return oldItem == newItem
    }
}
