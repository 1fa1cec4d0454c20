/*
 * Holds a media grid cell's card, thumbnail and progress bar from MediaCellBinding; construction
 * throws ClassCastException unless the binding root is a CardView.
 */
package app.media2

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaCellBinding

class VideoGridViewHolder(binding: MediaCellBinding) : RecyclerView.ViewHolder(binding.root as CardView){

    val thumbnail: ImageView = binding.videosIvItem as ImageView
    val card: CardView = binding.root as CardView
    val progressBar: ProgressBar = binding.progressItem as ProgressBar
}
