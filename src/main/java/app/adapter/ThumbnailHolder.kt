package app.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView

/** A thumbnail row: the image and the progress bar shown until it has loaded. */
class ThumbnailHolder(view: View, val coverImage: ImageView, val progressBar: ProgressBar) : RecyclerView.ViewHolder(view)
