/*
 * Plays an album's videos full screen. onCreate reads the launch extras and wires the controls,
 * while the lifecycle callbacks launch loadPlaylist and release the shared player field in pairs
 * that depend on the API level. As the player's listener, the activity toggles a progress bar on
 * buffering and tracks the current playlist window, checking it against
 * AlbumVideosActivity.videoList, which the album screen fills.
 */
package com.pelvalix.mirroring.cast.tv.videos

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.album.PlayerControlsClickListener
import app.album.loadPlaylist
import app.dialog.BaseActivity
import app.pro.MainOfferDialog
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import app.ui.binding.Util
import com.google.android.exoplayer2.ExoPlayer as PlayerWrapper
import com.google.android.exoplayer2.Player.Listener as PlayerEventListener
import com.google.android.exoplayer2.Player.PositionInfo
import java.io.File
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.util.Util as BuildVersion

class AlbumVideoPlayActivity : BaseActivity(), PlayerEventListener {

    lateinit var binding: Util
    /**
     * Starts from the "POS" extra and is overwritten with the new window index on every position
     * discontinuity.
     */
    var currentWindowIndex: Int? = null
    /**
     * Null whenever no player is held; onResume treats null as the signal to load the playlist
     * again.
     */
    var player: PlayerWrapper? = null

    companion object {
        const val startIndex = 0
    }
    /**
     * Applies the saved app language to the base context before anything uses it; a null base
     * passes through as null.
     */
    override fun attachBaseContext(newBase: Context?) {
        val wrappedContext = newBase?.let { AppUtils.wrapContextWithLanguage(it) }
        super.attachBaseContext(wrappedContext)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Util.inflate(layoutInflater)
        setContentView(binding.root)
        // "PATH" is required, because the !! below throws when it is missing; only the name part
        // is shown as the title, so "/sdcard/Movies/a.mp4" shows "a.mp4".
        val mediaPath = intent.getStringExtra("PATH")
        val mediaUri = Uri.parse(intent.getStringExtra("URI"))
        // Defaults to 0, the first playlist entry, when the caller sent no position.
        currentWindowIndex = intent.getIntExtra("POS", 0)

        val file = File(mediaPath!!)
        val displayName = file.name
        binding.titleText.text = displayName

        // All seven controls use one listener class, and the number passed with each one tells
        // them apart.
        binding.backButton.setOnClickListener(PlayerControlsClickListener(this, 0))
        binding.playButton.setOnClickListener(PlayerControlsClickListener(this, 1))
        binding.nextButton.setOnClickListener(PlayerControlsClickListener(this, 2))
        binding.previousButton.setOnClickListener(PlayerControlsClickListener(this, 3))
        binding.forwardButton.setOnClickListener(PlayerControlsClickListener(this, 4))
        binding.rewindButton.setOnClickListener(PlayerControlsClickListener(this, 5))
        binding.moreButton.setOnClickListener(PlayerControlsClickListener(this, 6))

        // The offer dialog shows only when the retry counter equals the configured count, and the
        // counter is then reset to 0.
        if (PremiumPrefs.getInstance(this)!=null) {
            if (AppUtils.retryCount==PremiumPrefs.getHateDialogCount()) {
                val dialog= MainOfferDialog(this)
                dialog.showMainOfferDialog(this,10,false,false)
                AppUtils.retryCount=0

            }

        }
    }

    public override fun onResume() {
        super.onResume()
        // Below API 24 the player lives from onResume to onPause, and from API 24 from onStart to
        // onStop; on newer versions this branch reloads only when no player is held.
        if (BuildVersion.SDK_INT < 24 || player == null) {
            lifecycleScope.launch { loadPlaylist(this@AlbumVideoPlayActivity) }
        }
    }

    public override fun onStart() {
        super.onStart()
        if (BuildVersion.SDK_INT >= 24) {
            lifecycleScope.launch { loadPlaylist(this@AlbumVideoPlayActivity) }
        }
    }

    public override fun onPause() {
        super.onPause()
        // Each release matches the load point for its API level, and the field is nulled so that
        // onResume can tell that no player exists.
        if (BuildVersion.SDK_INT < 24) {
            player?.release()
            player = null
        }
    }

    public override fun onStop() {
        super.onStop()
        if (BuildVersion.SDK_INT >= 24) {
            player?.release()
            player = null
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // 2: buffering, 3: ready, 4: ended
        when (playbackState) {
            2 -> binding.progressBar.visibility = View.VISIBLE
            3, 4 -> {
                binding.progressBar.visibility = View.INVISIBLE
                Log.e("TAG", "video end")
            }
        }
    }

    override fun onPositionDiscontinuity(oldPosition: PositionInfo, newPosition: PositionInfo, reason: Int) {
        // The window index is stored before the bounds check; a null list yields -1, which no
        // index is below, so get sees only in-range indices, and a size of 5 accepts 0 to 4.
        if (newPosition.windowIndex.also { currentWindowIndex = it } < (AlbumVideosActivity.videoList?.size ?: -1)) {
            val mediaSource = AlbumVideosActivity.videoList?.get(currentWindowIndex!!)
            if (mediaSource != null) {
                // From Android Q onward the file goes through the app's FileProvider authority,
                // and older versions use the raw file path.
                val mediaUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileProvider.getUriForFile(this, "com.pelvalix.mirroring.cast.tv.provider", File(mediaSource.path))
                } else {
                    Uri.parse(File(mediaSource.path).path)
                }
            }
        }
    }
}
