/*
 * Shows the tracks of one album in a single-column list, with either a banner in the header or a
 * hidden header, and an optional offer dialog. onCreate inflates the binding and starts
 * AlbumTitleSetter in lifecycleScope, so that work is cancelled when the activity is destroyed.
 * loadAudios is the suspend step that loads the tracks: it resets audioList and awaits an
 * AlbumAudioLoadAwaiter for the given album id. Icon, cover and subtitle taps, and any options
 * item, close the screen.
 */
package com.pelvalix.mirroring.cast.tv.audios

import app.ads.BannerAdManager
import app.adapter.AudioAdapter
import app.dialog.BaseActivity
import app.audios.artist.AlbumAudioLoadAwaiter
import app.audios.artist.AlbumTitleSetter
import app.cast2.CastViewModel
import app.photos.PhotoItem
import kotlinx.coroutines.Deferred
import app.ui.binding.ShimmerListBinding
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager

class AlbumAudiosActivity : BaseActivity() {
    lateinit var binding: ShimmerListBinding
    var audioList: ArrayList<PhotoItem>? = null
    var adapter: AudioAdapter? = null
    var job: Deferred<*>? = null
    lateinit var myPrefHelper: PremiumPrefs
    val viewModel: Lazy<CastViewModel> = inject()

    override fun attachBaseContext(newBase: Context?) {
        val wrappedContext = newBase?.let { AppUtils.wrapContextWithLanguage(it) }
        super.attachBaseContext(wrappedContext)
    }

    companion object {
        const val zero = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lateinit binding is set here, before setContentView and anything below that uses it.
        binding = ShimmerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myPrefHelper = PremiumPrefs.getInstance(this)
        // A span count of 1 gives one column, so the grid lays out like a plain list.
        val layoutManager = GridLayoutManager(this, 1)
        binding.itemList.layoutManager = layoutManager
        // AlbumTitleSetter shows the album name, loads its tracks by the "albumId" extra and
        // shows them.
        lifecycleScope.launch {
            AlbumTitleSetter(this@AlbumAudiosActivity).run()
        }
        binding.iconImage.setOnClickListener {
            finish()
        }
        binding.subtitleText.setOnClickListener {
            // Unlike the finish() taps, this goes through the back dispatcher, so registered back
            // callbacks run first.
            onBackPressedDispatcher.onBackPressed()
        }
        binding.coverImage.setOnClickListener {
            finish()
        }
        ConnectionStatusHolder.status.observe(this, Observer { })
        // The banner loads only when connected and not purchased either way; otherwise the header
        // is hidden.
        if (AppUtils.isConnected(this) && !PremiumPrefs.isAppPurchased() && !PremiumPrefs.isAppPurchasedForever()) {
            BannerAdManager(this).loadBanner(binding.headerLayout)
        } else {
            binding.headerLayout.visibility = View.GONE
        }

        // The offer dialog shows when retryCount matches the stored count, and retryCount is then
        // reset to 0.
        if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Any item, including home/up, closes the screen and is reported as handled.
        finish()
        return true
    }

    suspend fun loadAudios(albumId: String?) {
        // Each call starts from a new empty list, so tracks from an earlier load are dropped.
        audioList = ArrayList()
        try {
            // coroutineScope returns only after the awaiter's work finishes. A null albumId makes
            // the !! throw inside the try, so the error is only printed and no query runs.
            coroutineScope {
                // Filters on album_id with one bound argument, newest modified first.
                AlbumAudioLoadAwaiter(this@AlbumAudiosActivity, "album_id like? ", albumId!!, "date_modified").await(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
