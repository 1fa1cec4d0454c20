/*
 * Exposes an AudioItemBinding's root, album-art image, title and duration views as typed fields;
 * AudioAdapter builds it in onCreateViewHolder and fills these fields in onBindViewHolder.
 */
package app.adapter

import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AudioItemBinding

class AudioItemHolder(binding: AudioItemBinding) : RecyclerView.ViewHolder(binding.rootView as RelativeLayout) {
    val itemRoot: RelativeLayout = binding.rootView as RelativeLayout
    val audioImage: ImageView = binding.audioItemIv as ImageView
    val titleView: TextView = binding.audioItemTitle as TextView
    val durationView: TextView = binding.audioItemDuration as TextView
}
