/*
 * Handles taps on the video player screen, one listener instance per control, chosen by the kind
 * number given at construction. Kinds 0 to 4 go back, open the system cast settings, toggle play
 * and pause, and seek 10 seconds back or forward. Kind 5 moves to the previous playlist item, and
 * every other value moves to the next one. All player work goes through the activity's player, or
 * its player view's player, cast to BasePlayer, so both must already be set, as loadPlaylist does,
 * before any tap arrives.
 */
package app.album

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideoPlayActivity
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C

class PlayerControlsClickListener(
    private val activity: AlbumVideoPlayActivity,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {

            // Kind 0 behaves like the system back key.
            0 -> {
                activity.onBackPressed()
            }

            1 -> {
                // The event is logged before the intent starts, so the tap is recorded even when
                // the settings screen cannot open.
                AppUtils.logFirebaseEvent(activity, "video_play_activity_cast_btn_click")
                try {
                    activity.startActivity(Intent("android.settings.CAST_SETTINGS"))
                } catch (e: java.lang.Exception) {
                    // Devices without a cast settings screen throw when the intent starts, and a
                    // toast is shown in place of a crash.
                    AppUtils.showToast(activity, "Device not supported Screencast Feature")
                    return
                }
            }

            2 -> {
                // The button icon shows what the next tap will do: after pausing it shows play,
                // and after resuming it shows pause.
                if ((activity.player as BasePlayer).isPlaying) {
                    (activity.player as BasePlayer).setPlayWhenReady(false)
                    activity.binding!!.playPauseButton.setImageResource(R.drawable.exo_icon_play)
                } else {
                    (activity.player as BasePlayer).setPlayWhenReady(true)
                    activity.binding!!.playPauseButton.setImageResource(R.drawable.exo_icon_pause)
                }
            }

            // Positions are in milliseconds, so 10000 is 10 seconds; from 25000 ms this seeks to
            // 15000 ms.
            3 -> {
                (activity.player as BasePlayer).seekTo((activity.player as BasePlayer).getCurrentPosition() - 10000
                )
            }

            4 -> {
                (activity.player as BasePlayer).seekTo((activity.player as BasePlayer).getCurrentPosition() + 10000
                )
            }

            5 -> {
                val player = activity.binding!!.playerView.player!! as BasePlayer
                val timeline = player.getCurrentTimeline()
                if (!timeline.isEmpty) {
                    val index = player.currentMediaItemIndex
                    val repeatMode = player.repeatMode
                    // Repeat mode 1 (repeat one) is looked up as mode 0, so a single looping item
                    // does not count as its own previous item. A result of -1 means there is none,
                    // and the code falls through to the toast.
                    if (timeline.getPreviousWindowIndex(
                            index,
                            if (repeatMode == 1) 0 else repeatMode,
                            player.shuffleModeEnabled
                        ) != -1
                    ) {
                        (activity.binding!!.playerView.player!! as BasePlayer).seekToPreviousMediaItem()
                        return
                    }
                }
                Toast.makeText(activity, "No previous Video found", Toast.LENGTH_SHORT).show()
            }

            else -> {
                val player = activity.binding!!.playerView.player!! as BasePlayer
                val timeline = player.getCurrentTimeline()
                if (!timeline.isEmpty) {
                    val index = player.currentMediaItemIndex
                    val repeatMode = player.repeatMode
                    if (timeline.getNextWindowIndex(
                            index,
                            if (repeatMode == 1) 0 else repeatMode,
                            player.shuffleModeEnabled
                        ) != -1
                    ) {
                        // The timeline and next index are read again from the same player, giving
                        // the same answer as the check above.
                        val exoPlayer = activity.binding!!.playerView.player!! as BasePlayer
                        val currentTimeline = exoPlayer.getCurrentTimeline()
                        val i =
                            if (currentTimeline.isEmpty) {
                                -1
                            } else {
                                val nextIndex = exoPlayer.currentMediaItemIndex
                                val nextRepeatMode = exoPlayer.repeatMode
                                currentTimeline.getNextWindowIndex(
                                    nextIndex,
                                    if (nextRepeatMode != 1) nextRepeatMode else 0,
                                    exoPlayer.shuffleModeEnabled
                                )
                            }
                        if (i != -1) {
                            // With repeat-all on a one-item playlist, the next index is the
                            // current one (index 0 again), so this restarts the same item.
                            // Otherwise it jumps to item i at its default position.
                            if (i == exoPlayer.currentMediaItemIndex) {
                                exoPlayer.seekTo(exoPlayer.currentMediaItemIndex, C.TIME_UNSET, 8, true)
                            } else {
                                exoPlayer.seekTo(i, C.TIME_UNSET, 8, false)
                            }
                        } else return
                        return
                    }
                }
                // This is reached when the timeline is empty or there is no next item.
                Toast.makeText(activity, "No next Video found", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
