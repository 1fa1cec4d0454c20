/*
 * Plays one live stream, passed in the launching Intent as "PATH", in a full-screen ExoPlayer
 * view, and can hand the same URL to a cast device through the injected CastViewModel. onCreate
 * reads the extras, builds the player via initializePlayer and playStream, wires the controller's
 * buttons and shows a connecting dialog that the player listener dismisses once playback starts.
 * The lifecycle callbacks save the position and play flag on pause or stop and restore them on
 * resume or start, with the pair chosen by API level, and onDestroy releases the player. Casting
 * either uses an already connected device or opens IptvDiscoveryScreen and casts when it returns
 * RESULT_OK.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.dialog.BaseActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.ui.binding.PlayerBinding
import app.cast2.CastCallbacks
import app.cast2.CastViewModel
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.google.common.collect.ImmutableList
import com.pelvalix.mirroring.cast.tv.R
import app.pro.MainOfferDialog
import org.koin.android.ext.android.inject
import app.prefs.AppUtils
import app.prefs.PremiumPrefs

class IptvPlayerScreen : BaseActivity() {

    /**
     * Built on first access, which is setContentView in onCreate; the layout is inflated with no
     * parent, its root must be a ConstraintLayout or the cast throws, and a layout without
     * R.id.playerView throws NullPointerException with the resource name.
     */
    private val iptvPlayerBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_iptv_player, null, false)
        val playerView = ViewBindings.findChildViewById<StyledPlayerView>(view, R.id.playerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.playerView)
            )
        PlayerBinding(view as ConstraintLayout, playerView)
    }
    private val castViewModel: CastViewModel by inject()

    /**
     * The three fields below are read once from Intent extras in onCreate; a missing extra leaves
     * null, and a null videoPath means no player is ever created, so every mPlayer?. call becomes
     * a no-op.
     */
    private var chanelWebsite: String? = null
    private var chanelName: String? = null
    private var videoPath: String? = null

    private var bufferingChanelDialog: Dialog? = null

    /**
     * Starts at FILL, so the first tap on the fullscreen button in cycleResizeMode switches to
     * FIT.
     */
    private var resizeMode: Int = AspectRatioFrameLayout.RESIZE_MODE_FILL

    private var playPauseButton: ImageButton? = null
    private var fullScreenButton: ImageButton? = null
    private var ivCastingDiscoveryButton: ImageView? = null
    private var ivStopCastingButton: ImageView? = null

    /**
     * Local record of the play/pause button state used by onPlayPauseClick; it starts true to
     * match playStream setting playWhenReady to true, and the player listener never changes it.
     */
    private var isPlaying: Boolean = true

    override fun attachBaseContext(newBase: Context?) {
        // A null base context is passed to super unchanged; otherwise the language wrapper from
        // AppUtils is applied before the activity uses any resources.
        super.attachBaseContext(newBase?.let { newBase1 ->
            AppUtils.wrapContextWithLanguage(
                newBase1
            )
        })
    }

    private var mPlayer: ExoPlayer? = null
    /**
     * Saved by onPause or onStop and replayed by onResume or onStart; before any save it is 0, so
     * the first onStart seeks to the stream start.
     */
    private var playbackPosition: Long = 0
    private var playWhenReady: Boolean = true

    override fun onDestroy() {
        super.onDestroy()
        // Last chance to free the decoder; mPlayer is not set to null, so it must not be used
        // after this point.
        mPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and lower the state is saved in onPause and restored in onResume, while the
        // onStart/onStop pair below does the same above API 23; the opposite checks ensure exactly
        // one pair runs on any device.
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            playbackPosition = mPlayer?.currentPosition ?: 0
            playWhenReady = mPlayer?.playWhenReady ?: false
            // Captures playWhenReady before clearing it, so a stream the user had paused stays
            // paused when onResume writes it back.
            mPlayer?.playWhenReady = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (Util.SDK_INT <= Build.VERSION_CODES.M) {
            mPlayer?.seekTo(playbackPosition)
            mPlayer?.playWhenReady = playWhenReady
        }
    }

    override fun onStart() {
        super.onStart()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            mPlayer?.seekTo(playbackPosition)
            mPlayer?.playWhenReady = playWhenReady
        }
    }

    override fun onStop() {
        super.onStop()
        if (Util.SDK_INT > Build.VERSION_CODES.M) {
            playbackPosition = mPlayer?.currentPosition ?: 0
            playWhenReady = mPlayer?.playWhenReady ?: false
            mPlayer?.playWhenReady = false
        }
    }

    private fun toggleControlsVisibility() {
        // The controller's useController flag serves as the visibility state, so each tap on the
        // root flips between a hidden, disabled controller and a shown, enabled one.
        if (iptvPlayerBinding.playerView.useController) {
            iptvPlayerBinding.playerView.hideController()
            iptvPlayerBinding.playerView.useController = false
        } else {
            iptvPlayerBinding.playerView.showController()
            iptvPlayerBinding.playerView.useController = true
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(iptvPlayerBinding.root)

        val intent = intent
        chanelWebsite = intent.getStringExtra("channel_website")
        chanelName = intent.getStringExtra("channel_name")
        videoPath = intent.getStringExtra("PATH")

        if (videoPath != null)
            videoPath?.let { Log.e("CHANNEL_PATH", it) }
        // On API 24 and up the player is only built when mPlayer is still null; below that it is
        // built unconditionally, and both branches need a non-null videoPath.
        if (Util.SDK_INT >= Build.VERSION_CODES.N) {
            if (mPlayer == null)
                videoPath?.let { initializePlayer(it) }
        } else {
            videoPath?.let { initializePlayer(it) }
        }

        iptvPlayerBinding.root.setOnClickListener { toggleControlsVisibility() }

        // Initialize ImageButton and other views
        playPauseButton = iptvPlayerBinding.playerView.findViewById(R.id.exo_play_pause)
        fullScreenButton = iptvPlayerBinding.playerView.findViewById(R.id.exo_fullscreen_button)

        // The !! makes onCreate throw if the player view's controller layout lacks
        // R.id.channel_name or R.id.bt_resize, while the other looked-up views are optional and
        // their listeners are skipped when absent.
        val titleText = iptvPlayerBinding.playerView.findViewById<TextView>(R.id.channel_name)!!
        val closeButton = iptvPlayerBinding.playerView.findViewById<ImageView>(R.id.bt_resize)!!
        ivCastingDiscoveryButton = iptvPlayerBinding.playerView.findViewById(R.id.ivCastDiscoveryButton)
        ivStopCastingButton = iptvPlayerBinding.playerView.findViewById(R.id.ivCastStopButton)

        titleText.text = chanelName
        // Selecting the TextView lets a marquee-style title scroll when the layout enables it.
        titleText.isSelected = true

        // Set up button listeners
        playPauseButton?.setOnClickListener { onPlayPauseClick(it) }
        fullScreenButton?.setOnClickListener { cycleResizeMode(it) }
        // Tapping this view only finishes the activity; onDestroy then releases the player.
        closeButton.setOnClickListener { onCloseClick(it) }
        ivCastingDiscoveryButton?.setOnClickListener { onCastClick(it) }
        ivStopCastingButton?.setOnClickListener { onDisconnectClick(it) }


        //Initialize Connect Dialog

        val dialogTitle = getString(R.string.tv_ott_connecting)
        // Shown after initializePlayer has already started preparing, and dismissed by the
        // listener's onIsPlayingChanged(true).
        browsingCountrriesDialog(dialogTitle)

        // CastCallbacks holds this lambda globally, so whichever code invokes it reaches this
        // activity: it stops remote playback, disconnects the device, the remote media client and
        // the launch session, resets the view model, then stops and releases the local player and
        // finishes.
        CastCallbacks.pauseCallback = {
            castViewModel.stopPlayback()
            castViewModel.connectedDevice?.disconnect()
            castViewModel.getRemoteMediaClient()?.stop()
            castViewModel.launchSession?.service?.disconnect()
            castViewModel.connectedDevice = null
            castViewModel.resetState()
            castViewModel.connectedDevice = null
            mPlayer?.stop()
            mPlayer?.release()
            finish()
        }

        // The offer dialog appears only when the retry counter equals the stored count, and the
        // counter is reset to 0 so it must climb again before the next showing.
        if (AppUtils.retryCount == PremiumPrefs.getHateDialogCount()) {
            val mainOfferDialog = MainOfferDialog(this)
            mainOfferDialog.showMainOfferDialog(this, 10, false, false)
            AppUtils.retryCount = 0
        }
    }

    private fun initializePlayer(videoPath: String) {

        // Each call builds a new player and attaches it to the view; onCreate's null check on API
        // 24 and up avoids building a second one there.
        mPlayer  = ExoPlayer.Builder(this).build()
        iptvPlayerBinding.playerView.setPlayer(mPlayer)

        // Dismiss the buffering dialog once playback starts
        mPlayer?.addListener(object : Player.Listener {
            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun onPositionDiscontinuity(p0: Int) {}
            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
            }

            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun onLoadingChanged(p0: Boolean) {}

            override fun onMediaItemTransition(
                mediaItem: MediaItem?,
                reason: Int
            ) {
            }

            override fun onEvents(
                player: Player,
                events: Player.Events
            ) {
            }

            override fun onPlayerError(error: PlaybackException) {
            }

            override fun onPlayerErrorChanged(error: PlaybackException?) {}

            override fun onTimelineChanged(
                timeline: Timeline,
                reason: Int
            ) {
            }

            override fun onTracksChanged(
                trackGroups: Tracks
            ) {
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {}

            override fun onAvailableCommandsChanged(
                availableCommands: Player.Commands
            ) {
            }

            override fun onTrackSelectionParametersChanged(
                parameters: TrackSelectionParameters
            ) {
            }

            override fun onSurfaceSizeChanged(width: Int, height: Int) {}

            override fun onMediaMetadataChanged(
                mediaMetadata: MediaMetadata
            ) {
            }

            override fun onPlaylistMetadataChanged(
                mediaMetadata: MediaMetadata
            ) {
            }

            override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {}
            override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {}
            override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {}

            override fun onAudioSessionIdChanged(audioSessionId: Int) {}

            override fun onAudioAttributesChanged(
                audioAttributes:AudioAttributes
            ) {
            }

            override fun onVolumeChanged(volume: Float) {}

            override fun onVideoSizeChanged(
                videoSize: VideoSize
            ) {
            }

            override fun onRenderedFirstFrame() {}

            override fun onCues(cues: CueGroup) {}

            override fun onMetadata(metadata: Metadata) {}

            override fun onPlayWhenReadyChanged(
                playWhenReady: Boolean,
                reason: Int
            ) {
            }

            @Deprecated("Deprecated in Java")
            @Suppress("DEPRECATION")
            override fun onCues(cues: MutableList<Cue>) {}
            

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    // isPlaying becomes true only once media is ready and actually playing, so the
                    // connecting dialog stays up through buffering, and stays up if the stream
                    // fails and never plays.
                    bufferingChanelDialog?.dismiss()
                }
            }

            override fun onRepeatModeChanged(repeatMode: Int) {}

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {}

            override fun onPlaybackStateChanged(playbackState: Int) {}

            override fun onPlaybackParametersChanged(
                playbackParameters: PlaybackParameters
            ) {
            }

            override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {}

            override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
            }

            override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {}

            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}

            override fun onPositionDiscontinuity(
                oldPosition: Player.PositionInfo,
                newPosition: Player.PositionInfo,
                reason: Int
            ) {
            }
        })
        // Called after the listener is added so the first isPlaying change is not missed.
        playStream(videoPath)
    }

    // Full-screen connecting dialog, shown until playback starts
    private fun browsingCountrriesDialog(dialogTitle: String) {

        // A new Dialog is assigned on each call; this field is the one the player listener
        // dismisses.
        bufferingChanelDialog = Dialog(this)
        try {
            // The transparent window background lets the layout's own background fill the screen;
            // failures here and in setLayout below are swallowed so the dialog still shows.
            bufferingChanelDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        } catch (e: Exception) {
        }
        bufferingChanelDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        bufferingChanelDialog?.setContentView(R.layout.ll_connecting_dialog)

        val textView: TextView? = bufferingChanelDialog?.findViewById(R.id.progress_message_text)
        textView?.text = dialogTitle

        try {
            bufferingChanelDialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        } catch (e: Exception) {
        }

        // Back can dismiss the dialog, but a touch outside cannot; since it is MATCH_PARENT in
        // both directions, there is little outside to touch anyway.
        bufferingChanelDialog?.setCancelable(true)
        bufferingChanelDialog?.setCanceledOnTouchOutside(false)

        bufferingChanelDialog?.show()
    }

    private fun playStream(streamingLink: String) {

        // Log the streaming link to ensure it is correct
        Log.e("Streaming:", streamingLink)

        // Create a MediaItem from the streaming link
        val mediaItem = MediaItem.fromUri(Uri.parse(streamingLink))

        // Set the media item on the player
        mPlayer?.setMediaItems(ImmutableList.of(mediaItem))

        // Set up the player
        mPlayer?.prepare()  // Prepare the media item
        // Setting playWhenReady after prepare starts playback as soon as enough is buffered, which
        // then triggers onIsPlayingChanged(true).
        mPlayer?.playWhenReady = true  // Start playback automatically
    }

    private fun onPlayPauseClick(view: View) {
        // Drives both the local player and the cast session from the same flag; e.g. starting at
        // true, the first tap sets playWhenReady false, shows the play icon and calls
        // castViewModel.pause().
        if (isPlaying) {
            mPlayer?.playWhenReady = false
            playPauseButton?.setImageResource(R.drawable.ic_player_play)
            isPlaying = false
            castViewModel.pause()
        } else {
            mPlayer?.playWhenReady = true
            playPauseButton?.setImageResource(R.drawable.ic_player_pause)
            isPlaying = true
            castViewModel.play()
        }
    }

    private fun onCloseClick(view: View) {
        finish()
    }

    private fun cycleResizeMode(view: View) {
        // Cycle resize mode: fit -> zoom -> fill -> fit
        resizeMode = when (resizeMode) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT -> AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            AspectRatioFrameLayout.RESIZE_MODE_FILL -> AspectRatioFrameLayout.RESIZE_MODE_FIT
            else -> AspectRatioFrameLayout.RESIZE_MODE_FILL
        }
        iptvPlayerBinding.playerView.resizeMode = resizeMode
    }

    private fun onDisconnectClick(view: View) {
        val device = castViewModel.connectedDevice
        // With a device, the connected dialog from AppUtils handles any further action; without
        // one, the activity stops and releases the player and closes.
        if (device != null) {
            val deviceName = getString(R.string.cast_to)
            AppUtils.showConnectedDialog(this, device, deviceName)
        } else {
            Toast.makeText(this, "No Device Connected", Toast.LENGTH_SHORT).show()
            mPlayer?.stop()
            mPlayer?.release()
            finish()
        }
    }

    private fun onCastClick(view: View) {
        if (castViewModel.connectedDevice != null) {
            try {
                // Casts the Intent's stream URL, which may be null, to the connected device and
                // swaps the cast button for the stop button; if castVideoUrl throws, the buttons
                // keep their current visibility.
                castViewModel.castVideoUrl(
                    castViewModel.connectedDevice,
                    videoPath
                )
                ivCastingDiscoveryButton?.visibility = View.GONE
                ivStopCastingButton?.visibility = View.VISIBLE
            } catch (e: Exception) {
                // Ignored
            }
        } else {
            // Request code 1345 must match the check in onActivityResult for the cast to start
            // after discovery.
            startActivityForResult(Intent(this,IptvDiscoveryScreen::class.java), 1345)
        }
    }

    // Handle result when returning from the IptvDiscoveryScreen
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A non-null result Intent is required even though its contents are not read; the device
        // comes from castViewModel.connectedDevice, set by the discovery screen.
        if (requestCode == 1345 && resultCode == RESULT_OK && data != null) {
            castViewModel.castVideoUrl(
                castViewModel.connectedDevice,
                videoPath
            )
            ivCastingDiscoveryButton?.visibility = View.GONE
            ivStopCastingButton?.visibility = View.VISIBLE
        }
    }
}
