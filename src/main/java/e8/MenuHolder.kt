/*
 * Looks up the label once; requireViewById throws IllegalArgumentException when the row layout
 * lacks menu_item_label.
 */
package e8

import android.view.View
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R

/** A row of AlbumAdapter's menu mode (the Miracast brand list): one label. */
class MenuHolder(view: View) : RecyclerView.ViewHolder(view) {
    val label: TextView = ViewCompat.requireViewById(view, R.id.menu_item_label)
}
