/*
 * Supplies photo thumbnails to a RecyclerView in one of two modes fixed at construction: mode 0
 * when built for AlbumPhotosActivity and mode 1 when built for RecentFragment. The mode, not the
 * per-row view type, decides both the holder class onCreateViewHolder makes and the branch
 * onBindViewHolder runs, so the two must stay in step or the holder cast fails. Each constructor
 * also replaces the contents of the shared Registry.entries with the given photos, so the adapter
 * built last decides what that registry holds.
 */
package app.gallery

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GlideImageListener
import app.cast2.CastViewModel
import app.gallery2.RecentFragment
import app.listeners3.ClickListener
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import app.prefs.Registry
import app.ui.binding.MediaCellBinding
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.pelvalix.mirroring.cast.tv.photos.AlbumPhotosActivity

class PhotoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    val viewType: Int
    val mContext: Context
    val castViewModel: CastViewModel
    val prefHelper: PremiumPrefs
    val photoList: ArrayList<PhotoItem>
    var lastClickTime: Long
    val clickDelay: Long

    constructor(
        context: Context,
        viewModel: CastViewModel,
        premiumPrefs: PremiumPrefs,
        imageArrayList: ArrayList<PhotoItem>,
        listener: RecentFragment
    ) : super() {
        viewType = 1
        mContext = context
        castViewModel = viewModel
        prefHelper = premiumPrefs
        photoList = imageArrayList
        lastClickTime = System.currentTimeMillis()
        clickDelay = 400
        // Clearing before adding leaves Registry.entries holding exactly this adapter's photos
        // instead of appending them to an earlier list.
        Registry.entries.clear()
        Registry.entries.addAll(photoList)
    }

    constructor(
        context: AlbumPhotosActivity,
        viewModel: CastViewModel,
        premiumPrefs: PremiumPrefs,
        imageArrayList: ArrayList<PhotoItem>,
        listener: AlbumPhotosActivity
    ) : super() {
        viewType = 0
        mContext = context
        castViewModel = viewModel
        prefHelper = premiumPrefs
        photoList = imageArrayList
        lastClickTime = System.currentTimeMillis()
        clickDelay = 400
        Registry.entries.clear()
        Registry.entries.addAll(photoList)
    }

    /**
     * Both modes show one cell per photo.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> {
                photoList.size
            }

            else -> {
                photoList.size
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as VideoViewHolder
                // Any failure while binding, such as a wrong holder class or a position past the
                // end of the list, is only logged. The cell is then left without its image or
                // click handler.
                try {
                    holder.playIcon.visibility = View.GONE
                    // Glide loads the art URI center-cropped at 200 by 200 pixels, keeps both
                    // source and resized data in the disk cache, allows the memory cache, and
                    // reports the load to a GlideImageListener for this holder.
                    Glide.with(mContext)
                        .load(photoList[position].artUri)
                        .centerCrop()
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .override(200, 200)
                        .listener(GlideImageListener(holder, 2))
                        .into((holder).thumbnail)

                    // The handler captures the position as of this bind. After the list changes,
                    // the adapter must be notified so rows rebind before clicks point at the right
                    // photo.
                    holder.card.setOnClickListener(ClickListener(this, position, 5))


                } catch (e: Exception) {
                    Log.e("Catch", e.localizedMessage ?: e.toString())
                }

            }

            else -> {
                holder as VideoItemViewHolder
                try {
                    holder.playIcon.visibility = View.GONE
                    Glide.with(mContext)
                        .load(photoList[position].artUri)
                        .centerCrop()
                        .priority(Priority.IMMEDIATE)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .skipMemoryCache(false)
                        .override(200, 200)
                        .listener(GlideImageListener(holder, 4))
                        .into((holder).thumbnail)

                    holder.card.setOnClickListener(ClickListener(this, position, 6))

                } catch (e: Exception) {
                    Log.e("Catch", e.localizedMessage ?: e.toString())
                }
            }
        }
    }

    /**
     * The viewType argument is ignored. Every row gets a VideoViewHolder in mode 0 and a
     * VideoItemViewHolder otherwise, both inflated from MediaCellBinding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                val binding =
                    MediaCellBinding.inflate(LayoutInflater.from(mContext), parent)
                VideoViewHolder(binding)
            }

            else -> {
                val binding =
                    MediaCellBinding.inflate(LayoutInflater.from(mContext), parent)
                VideoItemViewHolder(binding)
            }
        }
    }


}
