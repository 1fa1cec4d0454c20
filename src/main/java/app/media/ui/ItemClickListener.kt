/*
 * Handles taps on media queue rows in two ways, chosen by mode. In mode 0 it stops the activity's
 * player, casts the tapped photo entry to the connected device through the MediaPlayerActivity
 * view model, marks playback as started and loads the entry's art. In any other mode it removes
 * the entry from Registry.entries and refreshes the activity's adapter. Both modes read the row
 * index from holder.absoluteAdapterPosition at tap time and cast adapter.clickEvent to the
 * activity. Mode 0 reads adapter.mediaList and Registry.entries at the same index, so the two
 * lists must line up.
 */
package app.media.ui

import app.photos.PhotoItem
import com.google.android.exoplayer2.Player
import com.bumptech.glide.Glide
import app.prefs.Registry

import android.view.View

import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity

class ItemClickListener(
    val adapter: MediaAdapter,
    val holder: MediaViewHolder,
    val mode: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val clickEvent = adapter.clickEvent
                val adapterPosition = holder.absoluteAdapterPosition
                // This throws ClassCastException if the tapped entry is not a PhotoItem.
                val photo = adapter.mediaList[holder.absoluteAdapterPosition] as PhotoItem
                val activity = clickEvent as MediaPlayerActivity

                // Without a connected device the tap does nothing: the player is not stopped and
                // nothing is cast.
                val device = activity.viewModel.connectedDevice ?: return

                val controller = activity.player
                controller?.stop()

                val offsetController: Player? = activity.player
                offsetController?.seekTo(0L)

                activity.position = adapterPosition

                if (activity.viewModel.connectedDevice != null) {
                    val viewModel = activity.viewModel
                    val currentDevice = activity.viewModel.connectedDevice
                    val entries = Registry.entries

                    // The device gets a server URL that the activity builds from the entry's path,
                    // together with the raw path.
                    viewModel.castLocalFile(
                        currentDevice,
                        activity.buildServerUrl((entries[adapterPosition] as PhotoItem).path),
                        (entries[adapterPosition] as PhotoItem).path
                    )
                } else {
                    val viewModel = activity.viewModel
                    val entries = Registry.entries

                    viewModel.castFile(
                        (entries[adapterPosition] as PhotoItem).path,
                        activity.buildServerUrl((entries[adapterPosition] as PhotoItem).path),
                        activity.mediaType!!,
                        device,
                        null
                    )
                }

                // postValue hands the value to LiveData observers on the main thread.
                activity.viewModel.playingLiveData.postValue(true)

                val activityBinding = activity.binding
                // The art load is skipped if either the binding or its artImage is null.
                activityBinding?.let { binding ->
                    binding.artImage?.let { imageView ->
                        Glide.with(activity)
                            .load((Registry.entries[adapterPosition] as PhotoItem).artUri)
                            .into(imageView)
                    }
                }
            }

            else -> {
                val clickEvent = adapter.clickEvent
                val adapterPosition = holder.absoluteAdapterPosition
                val activity = clickEvent as MediaPlayerActivity

                val list = Registry.entries

                // Only indices 1 to size-1 are removed, so the first entry can never be removed
                // here. For example, with three entries, a tap at 1 or 2 removes that entry, while
                // a tap at 0 or 3 returns.
                if (adapterPosition <= 0 || adapterPosition > list.size - 1) return

                list.removeAt(adapterPosition)

                // Only the activity's adapter is told to refresh, and it rebinds all rows.
                activity.adapter?.notifyDataSetChanged()
            }
        }
    }
}
