package com.pelvalix.mirroring.cast.tv.audios

import app.ads.BannerAdManager
import app.adapter.AudioAdapter
import app.dialog.BaseActivity
import common.TaskUtils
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
import androidx.recyclerview.widget.GridLayoutManager

class AlbumAudiosActivity : BaseActivity() {
    lateinit var binding: ShimmerListBinding
    var audioList: ArrayList<Any>? = null
    var adapter: AudioAdapter? = null
    var job: TaskHandle? = null
    lateinit var myPrefHelper: PremiumPrefs
    val viewModel: AlbumAudiosViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AlbumAudiosViewModel() }

    override fun attachBaseContext(newBase: Context?) {
        val wrappedContext = newBase?.let { AppUtils.wrapContextWithLanguage(it) }
        super.attachBaseContext(wrappedContext)
    }

    companion object {
        const val zero = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ShimmerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        myPrefHelper = PremiumPrefs.getPrefIns(this)
        val layoutManager = GridLayoutManager(this, 1)
        binding.itemList.layoutManager = layoutManager
        // The query runs inside a task rather than directly in onCreate. A missing "albumId" extra
        // is passed on as null.
        TaskUtils.runTask {
            loadAudios(intent.getStringExtra("albumId"))
        }
        binding.iconImage.setOnClickListener {
            finish()
        }
        binding.subtitleText.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.closeButton.setOnClickListener {
            finish()
        }
        ConnectionStatusHolder.isConnectionAvailable.observe(this, Observer { })
        if (AppUtils.isConnected(this) && !myPrefHelper.isAppPurchased() && !myPrefHelper.isAppPurchasedForever()) {
            BannerAdManager(this).loadBanner(binding.headerLayout)
        } else {
            binding.headerLayout.visibility = View.GONE
        }

        // When the shared retry counter equals hateDialogCount the offer shows, and the counter is
        // reset to 0.
        if (AppUtils.retryCount == myPrefHelper.hateDialogCount) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        finish()
        return true
    }

    private suspend fun loadAudios(albumId: String?) {
        // A new list on every call, so a rerun replaces earlier results instead of appending to
        // them.
        audioList = ArrayList()
        try {
            d_2.t {
                // Filters on album_id with one bound argument and sorts by date_modified
                // ascending. use closes the cursor even if reading throws.
                contentResolver.query(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    null,
                    "album_id like? ",
                    arrayOf(albumId),
                    "date_modified"
                )?.use { cursor ->
                    while (cursor.moveToNext()) {
                        // Only the _ID column is kept, as a Long. getColumnIndexOrThrow throws if
                        // the column is absent, and the catch below logs that.
                        audioList?.add(cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
