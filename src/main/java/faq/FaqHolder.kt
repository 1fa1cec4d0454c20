package faq

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.MediaItemBinding

/** A FAQ row of ArtistAdapter's FAQ mode; ViewClickListener 10 opens and closes its answer. */
class FaqHolder(val binding: MediaItemBinding) : RecyclerView.ViewHolder(binding.root)
