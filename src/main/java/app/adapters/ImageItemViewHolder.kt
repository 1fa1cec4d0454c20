/*
 * Holds a grid item's thumbnail and icon views, found by id at construction; the !! makes a layout
 * lacking either id fail immediately.
 */
package app.adapters

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R

class ImageItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val thumbnail: ImageView
    val icon: ImageView

    init {
        thumbnail = view.findViewById<ImageView>(R.id.photoImageView)!!
        icon = view.findViewById<ImageView>(R.id.icon)!!
    }
}
