/*
 * Controls the TV once a device is connected. onCreate reads which queue entry and media type it
 * was opened for. It casts that entry through the shared CastViewModel unless the browser or the
 * discovery dialog already has. It then chooses a photo strip, or a list with a seek bar. For
 * audio and video, positionTicker asks the TV for its position once a second and posts it to
 * positionLiveData, which the seek bar follows. CastPlayer.seekResultCallback turns the ticker on
 * or off from the TV's answer to play or pause.
 */
package com.pelvalix.mirroring.cast.tv.casttotv.ui

import android.content.Context
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.View
import android.widget.SeekBar
import app.adapter.AudioAdapter
import app.callbacks2.DeferredActionRunnable
import app.callbacks2.PurchaseObserver
import app.cast.player.CastPlayer
import app.cast2.CastCallbacks
import app.cast2.CastViewModel
import app.dialog.BaseActivity
import app.listeners.ViewClickListener
import app.listeners3.MediaPlayerPhotoAdapter
import app.media.ui.MediaAdapter
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import app.prefs.Registry
import app.pro.ConnectionStatusHolder
import app.ui.binding.MediaPlayerBinding
import app.util.SwitchedLambda
import com.bumptech.glide.Glide
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.exoplayer2.Player
import org.koin.android.ext.android.inject
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * The media-player screen: controls what the connected TV plays (play/pause) and shows the queue
 * (Registry.entries) the item at "pos" comes from. Photos show as a thumbnail strip
 * (MediaPlayerPhotoAdapter), audio and video as a list (MediaAdapter) with a seek bar; tapping an
 * entry casts it.
 * Extras: pos, type ("photo", "video", "audio"), discoveryActivity, and isFromBrowser with
 * server_video_url when the browser has already cast a web video.
 */
class MediaPlayerActivity : BaseActivity() {
    // The same CastViewModel as the screen that connected the device (a Koin single).
    val viewModel: CastViewModel by inject()
    var binding: MediaPlayerBinding? = null
    var castManager: PremiumPrefs? = null
    var player: Player? = null
    /**
     * Index into Registry.entries of the entry this screen opened on, from the "pos" extra.
     */
    var position = 0
    var mediaType: String? = null
    var adapter: MediaAdapter? = null
    var photoAdapter: MediaPlayerPhotoAdapter? = null
    /**
     * Kept equal to the photo adapter's selection when the screen shows photos.
     */
    var selectedPosition = 0
    var canSkip = true
    /**
     * Read by positionTicker after each query. Once false, the current read still runs but no
     * further read is scheduled.
     */
    var ticking = true

    /** Reads the TV's position for the seek bar, and again every second while [ticking]. */
    val positionTicker: Runnable = object : Runnable {
        override fun run() {
            viewModel.getMediaControl()?.getPosition(object : MediaControl.PositionListener {
                // The value is in milliseconds, the unit of the seek bar (progress / 1000 gives
                // the seconds shown). Errors are ignored, so the bar keeps its last value.
                override fun onSuccess(position: Any?) { viewModel.positionLiveData.postValue((position as Long).toInt()) }
                override fun onError(error: ServiceCommandError?) {}
            })
            // Scheduled on the seek bar's handler, so seekBar.removeCallbacks is what cancels the
            // pending read.
            if (ticking) binding!!.seekBar.postDelayed(this, 1000)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MediaPlayerBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        castManager = PremiumPrefs.getInstance(this)
        position = intent.getIntExtra("pos", 0)
        mediaType = intent.getStringExtra("type")
        // castLocalFile sends what this screen casts as this type (castFile sets it the same way).
        mediaType?.let { viewModel.mimeType.value = it }

        // The browser casts its video before opening this screen; a queue entry is cast here.
        val entries = Registry.entries
        // If pos is outside the queue (pos 5 with 3 entries), nothing is cast and no art is
        // loaded, but the list is still built.
        if (!intent.getBooleanExtra("isFromBrowser", false) && position < entries.size) {
            // Every queue entry must be a PhotoItem, whatever the media type, or this cast throws.
            val item = entries[position] as PhotoItem
            // Once the free casts are used up (or a cast fails), kind 11 casts the current entry
            // again for a paid user and opens the paywall otherwise.
            CastCallbacks.resetCallback = SwitchedLambda(this, 11)
            // Coming from discovery, the connecting dialog has already cast this entry.
            if (savedInstanceState == null && viewModel.connectedDevice != null && !intent.getBooleanExtra("discoveryActivity", false)) {
                viewModel.castLocalFile(viewModel.connectedDevice, buildServerUrl(item.path), item.path)
                // Marks the TV as playing, so the first tap on play/pause pauses it.
                viewModel.playingLiveData.postValue(true)
            }
            Glide.with(this).load(item.artUri).into(binding!!.artImage)
        }

        if (mediaType == "photo") {
            photoAdapter = MediaPlayerPhotoAdapter(this, entries, this)
            // The adapter's highlight and this screen's selection start on the same entry.
            photoAdapter!!.selectedPosition = position
            selectedPosition = position
            binding!!.photoRecycler.adapter = photoAdapter
        } else {
            adapter = MediaAdapter(this, entries, this)
            binding!!.photoRecycler.adapter = adapter
            // The seek bar follows the TV's duration and position; a drag seeks the TV through the
            // cast's seekCallback.
            binding!!.seekBar.visibility = View.VISIBLE
            binding!!.positionText.visibility = View.VISIBLE
            viewModel.durationLiveData.observe(this) { binding!!.seekBar.max = it }
            // Updates are skipped while the bar is held, so the TV's position does not pull the
            // thumb away from the user's finger.
            viewModel.positionLiveData.observe(this) { if (!binding!!.seekBar.isPressed) binding!!.seekBar.progress = it }
            binding!!.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // For example, progress 125000 is formatted as 125 seconds.
                    binding!!.positionText.text = AudioAdapter.formatDuration(progress / 1000L)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // The TV is sought only when the drag ends, with the position in milliseconds.
                override fun onStopTrackingTouch(seekBar: SeekBar) { CastCallbacks.seekCallback?.invoke(seekBar.progress.toLong()) }
            })
            // ViewClickListener 8 hands this on; the TV's answer to play (true) or pause (false)
            // reads the position and keeps reading it only while the TV plays.
            CastPlayer.seekResultCallback = { playing ->
                ticking = playing == true
                binding!!.seekBar.removeCallbacks(positionTicker)
                positionTicker.run()
            }
            // The first read. ticking starts as true, so it keeps repeating until a pause arrives.
            positionTicker.run()
        }
        // Brings the entry being played into view in the strip or list.
        binding!!.photoRecycler.scrollToPosition(position)

        // ViewClickListener 8 pauses when the element is true and plays otherwise.
        val isPlaying = Ref.ObjectRef<Boolean?>()
        viewModel.playingLiveData.observe(this) { isPlaying.element = it }
        binding!!.playPauseButton.setOnClickListener(ViewClickListener(8, isPlaying, this))

        ConnectionStatusHolder.status.observe(this, PurchaseObserver(this, 8))
        // Non-buyers get DeferredActionRunnable kind 2. Buyers, and the case where castManager is
        // null, hide both ad views.
        if (castManager != null && !PremiumPrefs.isAppPurchased() && !PremiumPrefs.isAppPurchasedForever()) {
            runOnUiThread(DeferredActionRunnable(this, 2))
        } else {
            binding!!.adContainer.visibility = View.GONE
            binding!!.adLayout.visibility = View.GONE
        }
    }

    /** The URL at which the TV fetches a local file from CastViewModel's server on port 8080. */
    fun buildServerUrl(path: String): String = serverUrl(this, path)

    /** Pauses what the TV shows, so nothing advances while another screen is open. */
    fun pauseImages() {
        viewModel.pause()
    }

    companion object {
        const val DEFAULT_INT = 0

        /** The URL at which the TV fetches a local file from the app's server on port 8080. */
        fun serverUrl(context: Context, path: String): String {
            val wifi = context.applicationContext.getSystemService(WIFI_SERVICE) as WifiManager
            val ip = Formatter.formatIpAddress(wifi.connectionInfo.ipAddress)
            return "http://$ip:8080/" + Uri.encode(File(path).name)
        }
    }
}
