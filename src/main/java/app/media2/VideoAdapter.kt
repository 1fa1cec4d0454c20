/*
 * Backs a RecyclerView whose cell type and click behaviour are set by kind, which is fixed at
 * construction. Kinds 0 and 1 bind PhotoItem entries as Glide thumbnails. Tapping a thumbnail
 * shows an interstitial through InterstitialAdManager and passes the result to CastAlbumListener
 * (kind 0) or CastVideoListener (kind 1). Those listeners either start the cast screens or call
 * back into playAlbumVideo or playVideo. Any other kind binds ResolveInfo entries into
 * AppViewHolder cells. The context and viewModel fields are typed Any, so each use casts them to
 * the type that path needs.
 */
package app.media2

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import app.adapter.GlideImageListener
import app.ads.InterstitialAdManager
import app.cast2.CastViewModel
import app.dialog.BaseActivity
import app.gamelist.ui.AppViewHolder
import app.gamelist.ui.GameListener
import com.bumptech.glide.load.engine.DiskCacheStrategy
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import app.ui.binding.MediaCellBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideoPlayActivity
import com.pelvalix.mirroring.cast.tv.videos.VideoPlayActivity
import kotlinx.coroutines.launch
import java.io.File
import java.util.Objects
import android.content.pm.ResolveInfo

class VideoAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This holds a Context from the second constructor and the GameListener from the first.
     */
    val context: Any
    /**
     * This holds a CastViewModel from the second constructor and a BaseActivity from the first;
     * the app-grid kind inflates its layout from it.
     */
    val viewModel: Any?
    var videos: List<Any>
    /**
     * Each read casts videos, so it throws ClassCastException when the constructor was given a
     * List that is not an ArrayList.
     */
    val list: ArrayList<Any> get() = videos as ArrayList<Any>
    val castEnabled: Boolean
    val prefHelper: PremiumPrefs?
    val kind: Int

    /**
     * This constructor always uses kind 2 and starts with an empty list, so no cells appear until
     * videos is replaced.
     */
    constructor(
        listener: GameListener,
        mContext: BaseActivity,
        castEnabled: Boolean
    ) : super() {
        this.kind = 2
        this.context = listener
        this.viewModel = mContext
        this.castEnabled = castEnabled
        this.videos = ArrayList()
        this.prefHelper = PremiumPrefs.getInstance(mContext)
    }

    /**
     * Type defaults to 1, the grid of videos that play through playVideo.
     */
    constructor(
        context: Context,
        castViewModel: CastViewModel,
        videoList: List<Any>,
        castEnabled: Boolean,
        type: Int = 1
    ) : super() {
        this.kind = type
        this.context = context
        this.viewModel = castViewModel
        this.videos = videoList
        this.castEnabled = castEnabled
        this.prefHelper = PremiumPrefs.getInstance(context)

    }

    /**
     * On Android 10 and later the file is passed as a FileProvider content URI, and on earlier
     * versions as a file URI. getUriForFile throws IllegalArgumentException for a path outside the
     * provider's configured roots. The position and the raw path go along as POS and PATH.
     */
    fun playAlbumVideo(position: Int, filePath: String) {
        val videoFile = File(filePath)
        val intent = Intent(context as Context, AlbumVideoPlayActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uriFromFile =
                FileProvider.getUriForFile(Objects.requireNonNull((context as Context)), "com.pelvalix.mirroring.cast.tv.provider", videoFile)
            intent.putExtra("URI", uriFromFile.toString())
        } else {
            intent.putExtra("URI", Uri.fromFile(videoFile).toString())
        }

        intent.putExtra("POS", position)
        intent.putExtra("PATH", filePath)
        (context as Context).startActivity(intent)
    }
    /**
     * This builds the same extras as playAlbumVideo but targets VideoPlayActivity.
     */
    fun playVideo(position: Int, filePath: String) {
        val videoFile = File(filePath)
        val intent = Intent(context as Context, VideoPlayActivity::class.java)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val uriFromFile =
                FileProvider.getUriForFile(Objects.requireNonNull((context as Context)), "com.pelvalix.mirroring.cast.tv.provider", videoFile)
            intent.putExtra("URI", uriFromFile.toString())
        } else {
            intent.putExtra("URI", Uri.fromFile(videoFile).toString())
        }

        intent.putExtra("POS", position)
        intent.putExtra("PATH", filePath)
        (context as Context).startActivity(intent)
    }

    /**
     * Every kind counts the same list, so the result is always videos.size.
     */
    override fun getItemCount(): Int {
        return when (kind) {
            0 -> videos.size
            1 -> videos.size
            else -> videos.size
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // The branch must match the holder onCreateViewHolder made for the same kind, or the cast
        // throws outside any try block.
        when (kind) {
            0 -> {
                holder as VideoViewHolder
                try {
                    holder.progressBar.visibility = View.VISIBLE

                    val imagePath = (videos[position] as PhotoItem).artUri
                    CoroutineScope(Dispatchers.Main).launch {
                        // IMMEDIATE priority, full disk caching and memory caching make thumbnails
                        // reappear quickly when cells are recycled while scrolling.
                        Glide.with((context as Context?)!!)
                            .load(imagePath as Uri?)
                            .centerCrop()
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .override(200, 200)
                            .listener(GlideImageListener(holder, 5))
                            .into(holder.thumbnail)
                    }

                    // castEnabled picks mode 0, which casts or searches for a device, over mode 1,
                    // which plays on the device; both wait for the ad result.
                    holder.card.setOnClickListener {

                        if (castEnabled) {
                            InterstitialAdManager.getInstance().showAd(context as BaseActivity, CastAlbumListener(this, position, 0))
                            return@setOnClickListener
                        }

                        InterstitialAdManager.getInstance().showAd(context as BaseActivity, CastAlbumListener(this, position, 1))
                        return@setOnClickListener

                    }

                } catch (e: Exception) {
                    Log.e("Catch", e.localizedMessage)
                }

            }
            1 -> {
                holder as VideoGridViewHolder
                try {
                    // Only an index inside the list shows the progress bar; an out-of-range index
                    // then throws on the lookup below and is logged by the catch.
                    if (position < videos.size) {
                        holder.progressBar.visibility = View.VISIBLE
                    }

                    val imagePath = (videos[position] as PhotoItem).artUri
                    CoroutineScope(Dispatchers.Main).launch {
                        Glide.with((context as Context?)!!)
                            .load(imagePath as Uri?)
                            .centerCrop()
                            .priority(Priority.IMMEDIATE)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(false)
                            .override(200, 200)
                            .listener(GlideImageListener(holder, 7))
                            .into(holder.thumbnail)

                    }

                    holder.card.setOnClickListener {
                        if (castEnabled) {
                            InterstitialAdManager.getInstance().showAd(context as BaseActivity, CastVideoListener(this, position, 0))
                            return@setOnClickListener
                        }

                        InterstitialAdManager.getInstance().showAd(context as BaseActivity, CastVideoListener(this, position, 1))
                        return@setOnClickListener


                    }

                } catch (e: Exception) {
                    Log.e("Catch", e.localizedMessage)
                }

            }
            else -> {
                holder as AppViewHolder
                try {
                    // A non-ResolveInfo entry throws here, and the exception is swallowed, so the
                    // recycled cell keeps its previous content.
                    val item = videos[position] as ResolveInfo
                    holder.bind(item)
                } catch (e: Exception) {
                }

            }
        }

    }

    /**
     * viewType is ignored, because kind alone decides the holder, so the adapter never mixes cell
     * types.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        when (kind) {
            0 -> {
                // Kinds 0 and 1 share MediaCellBinding and differ only in their holder class.
                val binding = MediaCellBinding.inflate(LayoutInflater.from((context as Context?)!!), parent)
                return VideoViewHolder(binding)
            }
            1 -> {
                val binding = MediaCellBinding.inflate(LayoutInflater.from((context as Context?)!!), parent)
                return VideoGridViewHolder(binding)
            }
            else -> {
                // attachToParent is false because RecyclerView attaches the returned holder's view
                // itself.
                val view =
                    LayoutInflater.from((viewModel as BaseActivity?)!!).inflate(R.layout.item_app_grid, parent, false)
                return AppViewHolder(this, view)
            }
        }

    }
}
