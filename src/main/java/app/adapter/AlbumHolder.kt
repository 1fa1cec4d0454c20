/*
 * Exposes an ItemVideoBinding's root, album name, cover image and progress bar as typed views for
 * a RecyclerView row; GlideImageListener with counter 0 updates the bar and cover.
 */
package app.adapter

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import K7.ItemVideoBinding

class AlbumHolder(binding: ItemVideoBinding) : RecyclerView.ViewHolder(binding.rootView as RelativeLayout) {
    val itemRoot: RelativeLayout = binding.rootView as RelativeLayout
    val albumName: TextView = binding.albumName as TextView
    val coverImage: ImageView = binding.iv
    val progressBar: ProgressBar = binding.progressItem as ProgressBar
}
