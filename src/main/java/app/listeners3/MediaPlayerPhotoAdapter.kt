/*
 * Implements a two-mode RecyclerView adapter, where the constructor sets viewType to 1 for a media
 * thumbnail grid or 0 for a list of titles. The fields context, photoList and clickEvent hold
 * different objects per mode, and each override casts them back by mode. Both modes share
 * selectedPosition to mark one highlighted row during binding. In mode 0, photoList holds a
 * FloatArray that the count and bind shown here do not read.
 */
package app.listeners3

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PhotoThumbBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.listeners.ViewClickListener
import app.media.ui.VideoViewHolder
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity

class MediaPlayerPhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed per constructor. It decides the layout in onCreateViewHolder regardless of the view
     * type argument.
     */
    val viewType: Int
    val context: Any
    val photoList: Any
    val clickEvent: Any
    /**
     * Index of the highlighted row, starting at 0. Changing it affects only rows bound afterwards.
     */
    var selectedPosition = 0


    constructor(
        context: MediaPlayerActivity,
        photoList: ArrayList<*>,
        clickEvent: MediaPlayerActivity
    ) {
        this.viewType = 1
        this.context = context
        this.photoList = photoList
        this.clickEvent = clickEvent
    }

    constructor(anchor: PopupAnchorView, context: Array<String>, photoList: FloatArray) {
        this.viewType = 0
        // Mode 0 keeps the anchor in clickEvent and the titles in context, and the title count
        // decides the row count.
        this.clickEvent = anchor
        this.context = context
        this.photoList = photoList
    }

    override fun getItemCount(): Int = when (viewType) {
        0 -> (context as Array<*>).size
        else -> (photoList as ArrayList<*>).size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        when (viewType) {

            0 -> {
                val tutorialPage = holder as TutorialPage
                val context = context as Array<String>
                // Guards the title lookup so a position past the array leaves the old text in
                // place.
                if (position < context.size) {
                    tutorialPage.title.text = context[position]
                }
                // Both branches reset the selected state, because holders are recycled. INVISIBLE
                // hides the indicator but keeps its space, so rows stay aligned.
                if (position == selectedPosition) {
                    tutorialPage.itemView.isSelected = true
                    tutorialPage.indicator.visibility = View.VISIBLE
                } else {
                    tutorialPage.itemView.isSelected = false
                    tutorialPage.indicator.visibility = View.INVISIBLE
                }
                // Each row's click gets the adapter and its own position, with 0 as the third
                // argument.
                tutorialPage.itemView.setOnClickListener(ClickListener(this, position, 0))
            }

            else -> {
                val holder1 = holder as VideoViewHolder

                CoroutineScope(Dispatchers.Main).launch {
                    // The position is read inside the coroutine. If the holder is no longer bound
                    // it is -1, so getOrNull gives null instead of throwing.
                    val video = (photoList as ArrayList<*>).getOrNull(holder1.bindingAdapterPosition)
                    val loadRequest = Glide.with(context as Context).load(video)
                    loadRequest.into(holder1.thumbnail)
                }
                // The root click gets the adapter and the holder itself, with 6 as the first
                // argument.
                val click = ViewClickListener(6, this, holder)
                holder1.root.setOnClickListener(click)

                // Color 0 is fully transparent, so unselected rows lose any outline left from an
                // earlier bind. Only the selected row gets the dotted outline drawable.
                if (holder.bindingAdapterPosition != selectedPosition) holder1.background.setBackgroundColor(
                    0
                ) else holder1.background.background =
                    ContextCompat.getDrawable(context as Context, R.drawable.rectangle_dotted_red_outline2)
            }

        }
    }


    // The layout follows the adapter's mode, not the view type argument.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from((clickEvent as PopupAnchorView).context)
                    .inflate(2131558542, parent, false)
                TutorialPage(view)
            }

            else -> {
                val view = LayoutInflater.from(context as Context).inflate(2131558505, parent, false)
                val layout = view as RelativeLayout
                // missingId always holds the id being looked up, so the exception names the first
                // of the three children that is missing.
                var missingId = 2131363125
                val thumbnail = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363125) as ImageView?
                if (thumbnail != null) {
                    missingId = 2131363153
                    val progressBar = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363153) as ProgressBar?
                    if (progressBar != null) {
                        missingId = 2131363556
                        val overlay = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363556) as ImageView?
                        if (overlay != null) {
                            val binding = PhotoThumbBinding(layout, layout, thumbnail, progressBar, overlay)
                            return VideoViewHolder(binding)
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }


        }

    }


}
