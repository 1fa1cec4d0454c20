/*
 * Holds direct references to one media queue row's views, taken once from a MediaQueueItemBinding
 * so bind code can reach them without lookups. The binding's root and the cast children must have
 * the declared types, otherwise construction throws ClassCastException.
 */
package app.media.ui

import app.ui.binding.MediaQueueItemBinding

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

class MediaViewHolder(binding: MediaQueueItemBinding) : RecyclerView.ViewHolder(binding.rootView as CardView) {

    val root: CardView = binding.rootView as CardView
    val thumbnail: ImageView = binding.videosIvItem as ImageView
    val titleView: TextView = binding.tvVideoTitle
    val durationView: TextView = binding.tvDurationTitle
    val progress: ProgressBar = binding.progressItem as ProgressBar
    val playIcon: ImageView = binding.playIcon as ImageView
}
