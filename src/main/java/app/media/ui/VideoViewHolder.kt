/*
 * Wraps a PhotoThumbBinding row and exposes its thumbnail, progress bar, background and root,
 * which ThumbnailLoadListener uses in mode 0. Each view is cast from the binding, so a binding
 * with other view types throws ClassCastException at construction.
 */
package app.media.ui

import app.ui.binding.PhotoThumbBinding

import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

// Both binding variants use the same root view type.
class VideoViewHolder(binding: PhotoThumbBinding) : RecyclerView.ViewHolder(
    when (binding.variant) {
        1 -> binding.rootView as RelativeLayout
        else -> binding.rootView as RelativeLayout
    }
) {
    val thumbnail = binding.videosIvItem as ImageView
    val progress = binding.progressItem as ProgressBar
    val background = binding.itemBg as RelativeLayout
    val root: RelativeLayout =
        when (binding.variant) {
            1 -> binding.rootView as RelativeLayout
            else -> binding.rootView as RelativeLayout
        }
}
