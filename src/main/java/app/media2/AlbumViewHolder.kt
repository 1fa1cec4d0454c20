package app.media2

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlbumCellBinding

/**
 * Holds an album cell's views from AlbumCellBinding. Construction throws unless the root is a
 * CardView.
 */
class AlbumViewHolder(binding: AlbumCellBinding) : RecyclerView.ViewHolder(binding.root as CardView){

    val albumName: TextView = binding.albumName as TextView
    val thumbnail: ImageView = binding.iv as ImageView
    val progressBar: ProgressBar = binding.progressItem as ProgressBar
    val card: CardView = binding.root as CardView

}
