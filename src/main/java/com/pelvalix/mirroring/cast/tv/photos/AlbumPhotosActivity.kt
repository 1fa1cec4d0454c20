/*
 * Shows one photo album in a three-column grid. onCreate reads the album name and id from the
 * intent, puts the grid in a loading state and starts loadAlbum on an IO coroutine with that id.
 * Two header images share AlbumClickListener, told apart by an integer flag, and connection status
 * is observed through PurchaseObserver. A banner loads only for connected, unpurchased users, and
 * the offer dialog appears when the retry counter equals the hate-dialog count.
 */
package com.pelvalix.mirroring.cast.tv.photos

import app.gallery.PhotoAdapter
import app.ads.BannerAdManager
import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.dialog.BaseActivity
import app.ui.binding.ShimmerListBinding
import app.photos.AlbumClickListener
import app.cast2.CastViewModel
import app.photos.PhotoItem
import app.photos.awaitLoad
import app.photos.loadAlbum
import kotlinx.coroutines.coroutineScope
import org.koin.android.ext.android.inject
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.callbacks2.PurchaseObserver
import app.prefs.AppUtils
import app.prefs.PremiumPrefs

class AlbumPhotosActivity : BaseActivity() {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Inflated on first access, which is the setContentView call, so every later binding reference
     * uses that same view tree.
     */
    val binding by lazy {
        ShimmerListBinding.inflate(layoutInflater)
    }
    /**
     * Null until loadPhotos runs; onDestroy clears it with a safe call, so closing before loading
     * does not throw.
     */
    var photos: ArrayList<PhotoItem>? = null
    var job: Job? = null
    var adapter: PhotoAdapter? = null
    var premiumPrefs: PremiumPrefs? = null
    val castViewModel: CastViewModel by inject()

    /**
     * Applies the language wrapper before the framework sees the context; a null base is passed
     * through unwrapped.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) AppUtils.wrapContextWithLanguage(newBase) else null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)


        premiumPrefs = PremiumPrefs.getInstance(this)
        val albumName = intent.getStringExtra("photoAlbumName")


        binding.durationText.text = albumName

        val str = intent.getStringExtra("albumId")
        binding.itemList.setHasFixedSize(true)
        // Starts in the loading state, with the grid hidden and the animation shown.
        binding.itemList.visibility = View.GONE
        binding.animationView.visibility = View.VISIBLE
        binding.itemList.setItemViewCacheSize(10)
        binding.itemList.layoutManager = GridLayoutManager(
            this,
            3
        )

        // The id is passed as read, and it is null when the extra is absent.
        CoroutineScope(Dispatchers.IO).launch { loadAlbum(this@AlbumPhotosActivity, str) }
        // Both listeners share one class, and only the second argument, 0 or 1, distinguishes
        // them.
        binding.iconImage.setOnClickListener(AlbumClickListener(this, DEFAULT_FLAG))
        binding.coverImage.setOnClickListener(AlbumClickListener(this, 1))
        ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 17))


        // Purchase state comes from static PremiumPrefs methods, so the instance only has to
        // exist. If any condition fails, the header is hidden instead of loading a banner.
        if (AppUtils.isConnected(this@AlbumPhotosActivity) && premiumPrefs != null && !PremiumPrefs.isAppPurchased() &&
            premiumPrefs != null && !PremiumPrefs.isAppPurchasedForever()
        ) {
            val bannerAds = BannerAdManager(this@AlbumPhotosActivity)
            bannerAds.loadBanner(binding.headerLayout)
        } else {
            binding.headerLayout.visibility = View.GONE
        }
        // For example, with a hate-dialog count of 3 and retryCount at 3, the dialog shows and
        // retryCount drops to 0.
        if (premiumPrefs != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            val mainOfferDialog = MainOfferDialog(this@AlbumPhotosActivity)
            mainOfferDialog.showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    // Loads the photos of the bucket with the given id, sorted by date taken
    suspend fun loadPhotos(str: String?) {
        photos = ArrayList()
        val arrayList = ArrayList<PhotoItem>()
        try {
            // coroutineScope returns only after work started inside it finishes. The selection
            // matches bucket_id against str, ordered by datetaken.
            coroutineScope { awaitLoad(this@AlbumPhotosActivity, "bucket_id like? ", str, "datetaken", arrayList) }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDestroy() {
        super.onDestroy()

        photos?.clear()
    }

    /**
     * Any selected item closes the screen and reports the event as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

}
