package app.adapter

import K7.ItemVideoBinding
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * Holder for an album row: name, image, progress indicator and the clickable root.
 */
class AlbumViewHolder(
    binding: ItemVideoBinding,
) : RecyclerView.ViewHolder(binding.rootView as RelativeLayout) {
    /**
     * These casts throw ClassCastException when the holder is built if the layout's views are of
     * other types.
     */
    val root: RelativeLayout = binding.rootView as RelativeLayout
    val albumName: TextView = binding.albumName as TextView
    val imageView: ImageView = binding.iv
    val progressBar: ProgressBar = binding.progressItem as ProgressBar
}
