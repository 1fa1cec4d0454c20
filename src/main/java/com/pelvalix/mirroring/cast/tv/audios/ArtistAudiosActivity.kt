package com.pelvalix.mirroring.cast.tv.audios

import app.ads.BannerAdManager
import app.adapter.AudioAdapter
import app.dialog.BaseActivity
import common.TaskUtils
import coroutines.DispatcherSet
import coroutines.TaskHandle
import app.ui.binding.ShimmerListBinding
import prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.ConnectionStatusHolder
import app.pro.MainOfferDialog
import com.bumptech.glide.d_2
import android.content.Context
import android.os.Bundle
import android.provider.MediaStore
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.Observer

class ArtistAudiosActivity : BaseActivity() {
    var audioList: ArrayList<Any>? = null
    var adapter: AudioAdapter? = null
    var job: TaskHandle? = null
    val binding: ShimmerListBinding by lazy { ShimmerListBinding.inflate(layoutInflater) }
    val viewModel: ArtistAudiosViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ArtistAudiosViewModel() }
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
        myPrefHelper = PremiumPrefs.getPrefIns(this)
        val intent = intent
        // The artist name comes from the "albumName" extra and the artist id from "albumId", so
        // callers must use those keys. A missing key gives null.
        val artistName = intent.getStringExtra("albumName")
        val albumId = intent.getStringExtra("albumId")
        binding.durationText.text = artistName
        binding.subtitleText.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.titleText.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        // The query is launched with DispatcherSet.io rather than run on the calling thread in
        // onCreate.
        TaskUtils.launch(d_2.a(DispatcherSet.io), null, 0, {
            // A new list each launch, so results are never appended to an earlier run.
            audioList = ArrayList()
            // Matches artist_id against the single bound id and sorts by date_modified ascending.
            // use closes the cursor even if reading throws.
            contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null,
                "artist_id like? ",
                arrayOf(albumId),
                "date_modified"
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Only the _ID column is collected, as a Long. getColumnIndexOrThrow throws if
                    // the column is absent.
                    audioList?.add(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)))
                }
            }
        }, 3)

        binding.iconImage.setOnClickListener {
            finish()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        ConnectionStatusHolder.isConnectionAvailable.observe(this, Observer { })
        // The banner loads only when online and neither purchase flag is set. Otherwise the header
        // is hidden with GONE.
        if (AppUtils.isConnected(this) && !myPrefHelper.isAppPurchased() && !myPrefHelper.isAppPurchasedForever()) {
            BannerAdManager(this).loadBanner(binding.headerLayout)
        } else {
            binding.headerLayout.visibility = View.GONE
        }

        // The offer shows once the shared retry counter reaches hateDialogCount, and the counter
        // is then reset to 0.
        if (AppUtils.retryCount == myPrefHelper.hateDialogCount) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }
}
