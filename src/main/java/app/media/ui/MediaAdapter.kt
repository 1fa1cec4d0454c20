/*
 * Adapter for the media queue list. Each row shows a PhotoItem's thumbnail, its title and a time
 * label, and gets two ItemClickListener instances: mode 0 on the whole row and mode 1 on the play
 * icon. onCreateViewHolder inflates media_queue_item and builds a MediaQueueItemBinding by looking
 * up each child by numeric id, throwing if any child is absent. Thumbnails load asynchronously
 * through Glide with a ThumbnailLoadListener in mode 1, which hides the row's progress bar and may
 * shrink the bitmap. Every entry of mediaList must be a PhotoItem, otherwise binding throws
 * ClassCastException.
 */
package app.media.ui

import app.photos.PhotoItem
import app.ui.binding.MediaQueueItemBinding
import com.bumptech.glide.Glide
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelvalix.mirroring.cast.tv.casttotv.R

import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MediaAdapter(
    val context: Context,
    val mediaList: ArrayList<Any>,
    val clickEvent: MediaPlayerActivity
) : RecyclerView.Adapter<MediaViewHolder>() {

    override fun getItemCount(): Int = mediaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.media_queue_item, parent, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362100
        val card = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131362100) as CardView?
        if (card != null) {
            missingId = 2131362480
            val image = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131362480) as ImageView?
            if (image != null) {
                missingId = 2131363125
                val playIcon = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363125) as ImageView?
                if (playIcon != null) {
                    missingId = 2131363153
                    val progressItem = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363153) as ProgressBar?
                    if (progressItem != null) {
                        missingId = 2131363429
                        val tvDurationTitle = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363429) as TextView?
                        if (tvDurationTitle != null) {
                            missingId = 2131363435
                            val tvVideoTitle = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363435) as TextView?
                            if (tvVideoTitle != null) {
                                missingId = 2131363556
                                val videosIvItem = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, 2131363556) as ImageView?
                                if (videosIvItem != null) {
                                    // The inflated root itself must also be a CardView, separate
                                    // from the card child found above; otherwise the cast throws.
                                    val binding = MediaQueueItemBinding(
                                        view as CardView,
                                        card,
                                        image,
                                        playIcon,
                                        progressItem,
                                        tvDurationTitle,
                                        tvVideoTitle,
                                        videosIvItem
                                    )
                                    return MediaViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the error message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val viewHolder = holder

        // Each bind starts a new coroutine on the main dispatcher. When the block runs, the item
        // is read again by the holder's current position, and getOrNull ends the block quietly if
        // that position is out of range.
        CoroutineScope(Dispatchers.Main).launch {
            val item = mediaList.getOrNull(viewHolder.absoluteAdapterPosition) as PhotoItem? ?: return@launch
            // Passing mode 1 makes the listener treat the holder as a MediaViewHolder and the
            // owner as a MediaAdapter.
            Glide.with(context).load(item.path)
                .listener(ThumbnailLoadListener(this@MediaAdapter, viewHolder, 1))
                .into(viewHolder.thumbnail)
        }

        // Text fields are read by absoluteAdapterPosition rather than the position argument, so a
        // holder without a valid position fails here on the list index.
        val title = mediaList[viewHolder.absoluteAdapterPosition] as PhotoItem
        viewHolder.titleView.text = title.title

        val duration = mediaList[viewHolder.absoluteAdapterPosition] as PhotoItem
        // dateAdded is treated as a total in milliseconds.
        val totalMs = duration.dateAdded

        // Break down into hours / minutes / seconds
        val seconds     = TimeUnit.MILLISECONDS.toSeconds(totalMs) % 60
        // The % 60 keeps minutes and seconds below 60. For example, 3,725,000 ms gives 1 hour, 2
        // minutes (62 % 60) and 5 seconds.
        val minutes     = TimeUnit.MILLISECONDS.toMinutes(totalMs) % 60
        val hours       = TimeUnit.MILLISECONDS.toHours(totalMs)

        val formatted = when {
            // With hours above zero, 3,725,000 ms prints "01:02:05". Otherwise only minutes and
            // seconds are printed, so 125,000 ms prints "02:05".
            hours > 0 -> {
                // Format as HH:MM:SS
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }
            else -> {
                // Format as MM:SS (no hours)
                String.format("%02d:%02d", minutes, seconds)
            }
        }
        viewHolder.durationView.text = formatted

        // A tap on the whole row takes the cast path.
        val openListener = ItemClickListener(this, viewHolder, 0)
        viewHolder.root.setOnClickListener(openListener)

        // A tap on the play icon takes the removal path, not playback. New listeners are made on
        // every bind, so each captures the current holder.
        val removeListener = ItemClickListener(this, viewHolder, 1)
        viewHolder.playIcon.setOnClickListener(removeListener)
    }
}
