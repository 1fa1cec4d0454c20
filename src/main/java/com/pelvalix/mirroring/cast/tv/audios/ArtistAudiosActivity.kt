/*
 * Shows the tracks of one artist, named and keyed by the "albumName" and "albumId" intent extras.
 * onCreate inflates the lazy binding through setContentView, shows the name in durationText and
 * starts FetchArtistAudios on an IO coroutine. Icon and cover taps finish the screen, while
 * subtitle and title taps go through the back dispatcher. A banner loads only for connected users
 * without a purchase, and the offer dialog follows the shared retryCount.
 */
package com.pelvalix.mirroring.cast.tv.audios

import app.ads.BannerAdManager
import app.adapter.AudioAdapter
import app.dialog.BaseActivity
import app.audios.artist.FetchArtistAudios
import app.cast2.CastViewModel
import app.photos.PhotoItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.ui.binding.ShimmerListBinding
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer

class ArtistAudiosActivity : BaseActivity() {
    var audioList: ArrayList<PhotoItem>? = null
    var adapter: AudioAdapter? = null
    var job: Deferred<*>? = null
    /**
     * Inflated on first access, which is setContentView in onCreate.
     */
    val binding: ShimmerListBinding by lazy { ShimmerListBinding.inflate(layoutInflater) }
    val viewModel: Lazy<CastViewModel> = inject()
    lateinit var myPrefHelper: PremiumPrefs

    override fun attachBaseContext(newBase: Context?) {
        val wrappedContext = newBase?.let { AppUtils.wrapContextWithLanguage(it) }
        super.attachBaseContext(wrappedContext)
    }

    companion object {
        const val zero = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        myPrefHelper = PremiumPrefs.getInstance(this)
        val intent = intent
        // The artist name comes from the "albumName" extra; a missing extra gives null, which
        // leaves durationText empty.
        val artistName = intent.getStringExtra("albumName")
        // Null when the extra is missing; it is passed to FetchArtistAudios as is.
        val albumId = intent.getStringExtra("albumId")
        binding.durationText.text = artistName
        binding.subtitleText.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.titleText.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The query is launched on Dispatchers.IO rather than run on the calling thread in
        // onCreate; FetchArtistAudios loads the artist's tracks and shows them.
        CoroutineScope(Dispatchers.IO).launch {
            FetchArtistAudios(this@ArtistAudiosActivity, albumId).fetch()
        }

        binding.iconImage.setOnClickListener {
            finish()
        }
        binding.coverImage.setOnClickListener {
            finish()
        }
        ConnectionStatusHolder.status.observe(this, Observer { })
        // The banner loads only when connected and neither purchase flag is set; otherwise the
        // header is hidden.
        if (AppUtils.isConnected(this) && !PremiumPrefs.isAppPurchased() && !PremiumPrefs.isAppPurchasedForever()) {
            BannerAdManager(this).loadBanner(binding.headerLayout)
        } else {
            binding.headerLayout.visibility = View.GONE
        }

        // The offer dialog shows when retryCount equals the stored count, then retryCount is reset
        // to 0.
        if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any options item, including home/up, closes the screen and is reported as handled.
        finish()
        return true
    }
}
