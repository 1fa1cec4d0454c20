/*
 * Holds the thumbnail, play icon, card root and progress bar of one MediaCellBinding cell.
 * PhotoAdapter creates this holder in mode 0 and hides the play icon on bind.
 */
package app.gallery

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaCellBinding

class VideoViewHolder(binding: MediaCellBinding) :
    RecyclerView.ViewHolder(binding.root as CardView) {
    val thumbnail: ImageView = binding.videosIvItem as ImageView
    val playIcon: ImageView = binding.playIcon
    val card: CardView = binding.root as CardView
    val progressBar: ProgressBar = binding.progressItem as ProgressBar
}
