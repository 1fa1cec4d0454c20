/*
 * Lists one album's videos in a three-column grid. The album id and name come from the intent, and
 * a coroutine loads the videos into the shared companion list and copies them into
 * Registry.entries; that list is cleared on destroy. The screen also shows a banner ad to users
 * who have not bought the app and may show the offer dialog.
 */
package com.pelvalix.mirroring.cast.tv.videos

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.ads.BannerAdManager
import app.album.loadVideos
import app.album.VideosClickListener
import app.callbacks2.PurchaseObserver
import app.dialog.BaseActivity
import app.media2.VideoAdapter
import app.photos.PhotoItem
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.prefs.Registry
import app.setup.BindingInitializer
import app.ui.binding.ShimmerListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AlbumVideosActivity : BaseActivity() {
    var downloadJob: Job? = null
    var videoAdapter: VideoAdapter? = null
    var appConfig: PremiumPrefs? = null
    /**
     * Uses synchronized lazy initialization, so concurrent first reads share one computed value.
     */
    val lazyInstance: Lazy<Any?> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, BindingInitializer(this, 12))

    val binding: ShimmerListBinding by lazy { ShimmerListBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        appConfig = PremiumPrefs.getInstance(this)

        // Fixed size lets the grid skip relayout on item changes, and the cache keeps 10
        // off-screen cells bound for quick scrolling back.
        binding.itemList.setHasFixedSize(true)
        binding.itemList.setItemViewCacheSize(10)
        binding.itemList.layoutManager = GridLayoutManager(this,3)

        // If the extra is missing, the id reaches loadVideos as the string "null" through toString
        // rather than failing.
        val albumId = intent.getStringExtra("albumId")
        val albumName = intent.getStringExtra("photoAlbumName")
        binding.durationText.text = albumName

        binding.animationView.visibility = View.VISIBLE
        binding.itemList.visibility = View.GONE

        // Runs on the main thread, and the registry copy happens only after loadVideos returns.
        CoroutineScope(Dispatchers.Main).launch {
            loadVideos(albumId.toString(), this@AlbumVideosActivity)
            // Copies the folder's videos once the loader has filled videoList, so the queue the
            // player indexes by "pos" holds them. A null list leaves the registry empty.
            val mentryList = Registry.entries
            mentryList.clear()
            videoList?.let { mentryList.addAll(it) }
        }

        binding.iconImage.setOnClickListener(VideosClickListener(this, 0))
        binding.coverImage.setOnClickListener(VideosClickListener(this, 1))

        // Observe connection status
        ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 20))

        // The banner loads only when the device is online, preferences exist and neither purchase
        // flag is set; otherwise the header is removed so no blank band remains.
        if (AppUtils.isConnected(this) && appConfig != null && !PremiumPrefs.isAppPurchased() && appConfig != null && !PremiumPrefs.isAppPurchasedForever()) {
            BannerAdManager(this).run { loadBanner(binding.headerLayout) }
        } else {
            binding.headerLayout.visibility = View.GONE
        }
        if (appConfig != null) {
            if (AppUtils.retryCount==PremiumPrefs.getHateDialogCount()) {
                val dialog= MainOfferDialog(this)
                dialog.showMainOfferDialog(this,10,false,false)
                AppUtils.retryCount=0

            }

        }
    }

    override fun attachBaseContext(newBase: Context?) {
        val wrappedContext = newBase?.let { AppUtils.wrapContextWithLanguage(it) }
        super.attachBaseContext(wrappedContext)
    }

    /**
     * Clearing the shared videoList also empties the list the player screen reads, and any job
     * stored in downloadJob is cancelled.
     */
    override fun onDestroy() {
        super.onDestroy()
        videoList?.clear()
        downloadJob?.cancel()
    }

    /**
     * Every menu item, including the toolbar up arrow, closes the screen and is reported as
     * handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * Shared across instances through the companion, so the player screen reads it without an
         * intent extra; it stays null until assigned.
         */
        var videoList: ArrayList<PhotoItem>? = null
    }
}
