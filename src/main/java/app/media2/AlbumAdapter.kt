/*
 * Shows each album in albumList as a card in a RecyclerView. onCreateViewHolder wraps an inflated
 * AlbumCellBinding in an AlbumViewHolder. onBindViewHolder shows the progress bar, then on the
 * main dispatcher sets the album name and loads artUri with Glide into a centre-cropped 200 by 200
 * thumbnail. Last, it attaches a DeviceActionTask click handler built from the adapter and the
 * position. A binding error is logged under the "Catch" tag and is not rethrown.
 */
package app.media2

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GlideImageListener
import app.adapters.DeviceActionTask
import app.cast.VideoListFragment
import app.media.models.Album
import app.prefs.PremiumPrefs
import app.ui.binding.AlbumCellBinding
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AlbumAdapter(
    val context: Context,
    val albumList: ArrayList<Album>,
    val prefHelper: PremiumPrefs,
    listener: VideoListFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var lastClickTime = System.currentTimeMillis()
    val clickDelayMs = 1200L

    /**
     * The count reads albumList as stored, so the adapter shows changes made to that list once it
     * is notified.
     */
    override fun getItemCount(): Int {
        return albumList.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // This cast always succeeds here because onCreateViewHolder only ever returns
        // AlbumViewHolder.
        val holder = holder as AlbumViewHolder
        try {
            holder.progressBar.visibility = View.VISIBLE
            try {
                // The name and thumbnail are set inside a coroutine started from the card; the
                // thumbnail load's listener hides the progress bar. A failure to start it is
                // swallowed, so the click listener below is still attached.
                CoroutineScope(Dispatchers.Main).launch {
                    // The coroutine is dispatched after binding returns, so it reads albumList at
                    // the position captured when the bind ran.
                    holder.albumName.text = albumList[position].albumName
                    Glide.with(context)
                        .load(albumList[position].artUri)
                        .centerCrop()
                        .override(200, 200)
                        .listener(GlideImageListener(holder, 6))
                        .into(holder.thumbnail)
                }
            }catch (e:Exception){

            }

            // Each bind replaces the listener that a recycled holder kept from its previous
            // position.
            holder.card.setOnClickListener(DeviceActionTask(this, position, 2))

        } catch (e: Exception) {
            Log.e("Catch", e.localizedMessage)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = AlbumCellBinding.inflate(LayoutInflater.from(context), parent)
        return AlbumViewHolder(binding)
    }

}
