package app.media.ui

import app.photos.PhotoItem
import app.ui.binding.MediaItemBinding
import app.callbacks3.StringFormatter
import app.coroutines.BodyTransfer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.pelvalix.mirroring.cast.tv.casttotv.R

import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * mediaList is typed Any, but binding and clicks cast every entry to PhotoItem, so only PhotoItem
 * entries can be shown.
 */
class MediaAdapter(
    val context: Context,
    val mediaList: ArrayList<Any>,
    val clickEvent: EventTracker
) : RecyclerView.Adapter<MediaViewHolder>() {

    override fun getItemCount(): Int = mediaList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.media_item, parent, false)

        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = 2131362100
        val card = com.bumptech.glide.d_2.A(2131362100, view) as CardView?
        if (card != null) {
            missingId = 2131362480
            val image = com.bumptech.glide.d_2.A(2131362480, view) as ImageView?
            if (image != null) {
                missingId = 2131363125
                val playIcon = com.bumptech.glide.d_2.A(2131363125, view) as ImageView?
                if (playIcon != null) {
                    missingId = 2131363153
                    val progressItem = com.bumptech.glide.d_2.A(2131363153, view) as ProgressBar?
                    if (progressItem != null) {
                        missingId = 2131363429
                        val tvDurationTitle = com.bumptech.glide.d_2.A(2131363429, view) as TextView?
                        if (tvDurationTitle != null) {
                            missingId = 2131363435
                            val tvVideoTitle = com.bumptech.glide.d_2.A(2131363435, view) as TextView?
                            if (tvVideoTitle != null) {
                                missingId = 2131363556
                                val videosIvItem = com.bumptech.glide.d_2.A(2131363556, view) as ImageView?
                                if (videosIvItem != null) {
                                    // view itself must be media_item's CardView root; the cast
                                    // throws otherwise.
                                    val binding = MediaItemBinding(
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
        // This is reached only when a lookup returned null. missingId then holds that view's id,
        // and it is turned into a resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val viewHolder = holder

        // Thumbnail loading starts first; the title, duration and listeners set below do not
        // depend on its result.
        BodyTransfer.launch(
            com.bumptech.glide.d_2.C(viewHolder.thumbnail),
            null,
            0,
            ThumbnailJob(this, viewHolder, null),
            3
        )

        // The entry is read by absoluteAdapterPosition rather than position; both must be valid
        // indexes into mediaList.
        val title = mediaList[viewHolder.absoluteAdapterPosition] as PhotoItem
        viewHolder.titleView.text = title.title

        val duration = mediaList[viewHolder.absoluteAdapterPosition] as PhotoItem
        // dateAdded is read here as a duration in milliseconds.
        val totalMs = duration.dateAdded

        // Break down into hours / minutes / seconds
        val seconds     = TimeUnit.MILLISECONDS.toSeconds(totalMs) % 60
        // For example, 3,725,000 ms gives 1 h, 2 min and 5 s and prints 01:02:05, while 125,000 ms
        // prints 02:05.
        val minutes     = TimeUnit.MILLISECONDS.toMinutes(totalMs) % 60
        // Hours are not wrapped, so 100 hours prints as 100:00:00.
        val hours       = TimeUnit.MILLISECONDS.toHours(totalMs)

        val formatted = when {
            hours > 0 -> {
                // Format as HH:MM:SS
                StringFormatter.format(
                    arrayOf(hours, minutes, seconds),
                    3,
                    "%02d:%02d:%02d",
                    "format(format, *args)"
                )
            }
            else -> {
                // Format as MM:SS (no hours)
                StringFormatter.format(
                    arrayOf(minutes, seconds),
                    2,
                    "%02d:%02d",
                    "format(format, *args)"
                )
            }
        }
        viewHolder.durationView.text = formatted

        // New listeners are made on each bind. Each one holds this holder and reads the position
        // only when clicked: mode 0 casts the item and mode 1 removes it.
        val openListener = ItemClickListener(this, viewHolder, 0)
        viewHolder.root.setOnClickListener(openListener)

        val removeListener = ItemClickListener(this, viewHolder, 1)
        viewHolder.playIcon.setOnClickListener(removeListener)
    }
}
