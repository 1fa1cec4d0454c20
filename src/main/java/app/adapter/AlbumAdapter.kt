/*
 * Backs a RecyclerView in one of two modes, fixed by the constructor that was used. Mode 0 shows
 * album rows from an AlbumItem list, with covers loaded through Glide, and mode 1 shows plain
 * string rows. The mode field picks the branch in onCreateViewHolder, onBindViewHolder and
 * getItemCount, so all three must agree. The source field holds the Context in mode 0 and the
 * string list in mode 1, while albums is set only in mode 0. Each bound row gets a ClickListener
 * carrying the adapter, the row position and a per-mode number: 2 for albums, 7 for menu rows.
 */
package app.adapter

import K7.ItemVideoBinding
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.audios.ui.AlbumItem
import app.listeners3.ClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.engine.DiskCacheStrategy

class AlbumAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 for album rows, 1 for menu rows; nothing reassigns it after construction.
     */
    val mode: Int
    /**
     * Typed as Any because it holds a Context in mode 0 and the menu List<String> in mode 1; each
     * path casts it to the type its mode implies.
     */
    val source: Any
    var albums: Any? = null

    /** Album list adapter — binds [AlbumItem]s into [AlbumItemViewHolder]. */
    constructor(mContext: Context, albumList: ArrayList<AlbumItem>) {
        mode = 0
        source = mContext
        albums = albumList
    }

    /** Menu list — binds strings into [e8.MenuHolder]. */
    constructor(menuItems: List<String>) {
        mode = 1
        source = menuItems
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (mode) {
            0 -> {
                val h = holder as AlbumHolder
                try {
                    // Any exception from here to the click setup is swallowed, so the row keeps
                    // whatever the recycled holder last showed.
                    val item = (albums as ArrayList<AlbumItem>)[position]
                    h.albumName.text = item.albumName
                    // The cover is decoded at 150x150 pixels and center-cropped, and the same
                    // small placeholder shows while loading and on error; disk caching covers all
                    // variants and the memory cache stays on.
                    Glide.with(source as Context)
                        .load(item.coverUrl)
                        .centerCrop()
                        .priority(Priority.IMMEDIATE)
                        .placeholder(R.drawable.ic_img_small_video_placeholder)
                        .dontAnimate()
                        .error(R.drawable.ic_img_small_video_placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .override(150, 150)
                        .listener(GlideImageListener(holder, 0))
                        .into(h.coverImage)
                    h.itemRoot.setOnClickListener(ClickListener(this, position, 2))
                } catch (_: Exception) {
                }
            }
            else -> {
                val h = holder as e8.MenuHolder
                // Reads the string list through source, because menu mode never sets albums.
                val item = (source as List<*>)[position] as String
                h.label.text = item.toString()
                h.itemView.setOnClickListener(ClickListener(this, position, 7))
            }
        }
    }

    override fun getItemCount(): Int =
        when (mode) {
            // Counts albums in mode 0 and the menu strings otherwise, matching the list each bind
            // branch indexes.
            0 -> (albums as ArrayList<*>).size
            else -> (source as List<*>).size
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (mode) {
            // Album rows inflate from the stored Context, while menu rows inflate from the
            // parent's context without attaching, which leaves RecyclerView to add the view.
            0 -> AlbumHolder(
                ItemVideoBinding.inflate(LayoutInflater.from(source as Context), parent),
            )
            else -> e8.MenuHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.menu_item,
                    parent,
                    false,
                ),
            )
        }
}
