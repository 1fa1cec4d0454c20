/*
 * Keeps references to the views of one album cell from AlbumCellBinding, so an adapter can fill
 * name, count, image and progress bar and attach clicks to the card root, which must be a
 * CardView.
 */
package app.gallery

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlbumCellBinding

class AlbumViewHolder(binding: AlbumCellBinding) :
    RecyclerView.ViewHolder(binding.root as CardView) {
    val albumName: TextView = binding.albumName as TextView
    val albumCount: TextView = binding.albumCount as TextView
    val thumbnail: ImageView = binding.iv as ImageView
    val progressBar: ProgressBar = binding.progressItem as ProgressBar
    val card: CardView = binding.root as CardView
}
