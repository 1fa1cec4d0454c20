package app.labels

import androidx.recyclerview.widget.RecyclerView
import app.binding.LabelBinding
import app.listeners3.Identity

/** Row of a text label (whiteboard text presets); listAdapter is the owning Identity adapter in mode 4. */
class LabelViewHolder(
    val listAdapter: Identity,
    val binding: LabelBinding,
) : RecyclerView.ViewHolder(binding.root)
