/*
 * Plays videos from the list cached in VideosActivity and wires the on-screen controls to
 * VideoPlayClickListener, which receives this activity and a button index. onCreate reads the
 * PATH, URI and POS extras and starts setupPlayer in a lifecycle coroutine. The player field is
 * released and cleared in onPause below API 24 and in onStop from API 24. As a Player.Listener,
 * the activity toggles the loading view from playback states and, on a position discontinuity,
 * records the new item index and resolves that item's file into a Uri.
 */
package com.pelvalix.mirroring.cast.tv.videos

import app.album.setupPlayer
import app.album.VideoPlayClickListener
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import databinding.ActivityVideoPlayBinding
import app.dialog.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import java.io.File
import com.google.android.exoplayer2.util.Util
import app.photos.PhotoItem
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.pro.MainOfferDialog

class VideoPlayActivity : BaseActivity(), Player.Listener {
    var binding: ActivityVideoPlayBinding? = null
    var player: ExoPlayer? = null
    /**
     * Index of the current item: set from the POS extra (0 when absent), then from each position
     * discontinuity.
     */
    var position: Int? = null
    var prefHelper: PremiumPrefs? = null

    companion object {
        @JvmField
        val defaultIndex = 0
    }

    override fun attachBaseContext(base: Context?) {
        // A null base is passed on as null; any other context is wrapped by
        // AppUtils.wrapContextWithLanguage before the activity uses it.
        super.attachBaseContext(base?.let { AppUtils.wrapContextWithLanguage(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        val videoPath: String? = getIntent()?.getStringExtra("PATH")
        val videoUri: Uri? = Uri.parse(getIntent()?.getStringExtra("URI"))

        position = getIntent()?.getIntExtra("POS", 0)
        // Util.SDK_INT is the device SDK level
        if (Util.SDK_INT < 24 || player == null) {
            // Launched in lifecycleScope, so the coroutine is cancelled if the activity is
            // destroyed before it finishes.
            lifecycleScope.launch { setupPlayer(this@VideoPlayActivity) }
        }
        prefHelper = PremiumPrefs.getInstance(this)



        // Each control gets its own VideoPlayClickListener, told apart by the index 0 to 7 passed
        // alongside this activity.
        binding?.backButton?.setOnClickListener(VideoPlayClickListener(this,0))

        binding?.nextButton?.setOnClickListener(VideoPlayClickListener(this,1))

        binding?.previousButton?.setOnClickListener(VideoPlayClickListener(this,2))

        binding?.playButton?.setOnClickListener(VideoPlayClickListener(this,3))

        binding?.shareButton?.setOnClickListener(VideoPlayClickListener(this,4))

        binding?.deleteButton?.setOnClickListener(VideoPlayClickListener(this,5))

        binding?.fullscreenButton?.setOnClickListener(VideoPlayClickListener(this,6))

        binding?.settingsButton?.setOnClickListener(VideoPlayClickListener(this,7))


        // The offer dialog appears only when the shared AppUtils.retryCount exactly equals the
        // stored count. Resetting the counter to 0 afterwards keeps the dialog from showing again
        // until the counter reaches that value once more.
        if (prefHelper != null && AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            MainOfferDialog(this).showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }



    override fun onStop() {
        super.onStop()

            // From API 24 on the player is released here, below it in onPause
            if (Util.SDK_INT >= 24) {
                if (player != null) {
                    player?.release()
                }
                // Clearing the field lets the null check in onCreate see that no player is held.
                player = null
            }

    }

    override fun onPause() {
        super.onPause()

            if (Util.SDK_INT < 24) {
                if (player != null) player?.release()
                player = null
            }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

            // Any other state, such as idle, leaves the loading view as it was.
            when (playbackState) {
                // buffering
                2 -> binding?.loadingView?.visibility = View.VISIBLE
                // ready or ended
                3, 4 -> {

                    binding?.loadingView?.visibility = View.INVISIBLE

                    Log.e("TAG", "video end")
                }

                else -> {

                }
            }

    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        position = newPosition.mediaItemIndex // Update the current video index
        // The bound check keeps get from throwing when the player's index runs past the cached
        // list. For example, index 5 with 5 cached items is skipped.
        if (position!! < VideosActivity.cachedVideos.size) {
            // The cast throws if the cached element is not a PhotoItem.
            val photoItem = (VideosActivity.cachedVideos.get(position!!) as PhotoItem)
            val file = File(photoItem.path)

            // From Android Q a content Uri is built through FileProvider; on older versions the
            // raw file path is parsed instead.
            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileProvider.getUriForFile(
                    this,
                    "com.pelvalix.mirroring.cast.tv.provider", // Ensure this matches your AndroidManifest
                    file
                )
            } else {
                Uri.parse(file.path)
            }

        }
    }
}
