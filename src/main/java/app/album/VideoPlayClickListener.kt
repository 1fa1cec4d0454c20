/*
 * Handles taps on VideoPlayActivity controls, choosing the action by the actionId fixed at
 * construction: back, system cast settings, play/pause, 10-second seeks, previous/next item, or
 * the orientation toggle. Playback actions read the player that setupPlayer stored on
 * activity.player and attached to the binding's playerView. Until that has run, they do nothing or
 * show a toast. The orientation toggle gates landscape behind PremiumPrefs purchase state and
 * otherwise routes to the premium screen.
 */
package app.album

import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
import android.content.res.Configuration
import android.provider.Settings
import android.view.View
import android.widget.Toast
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.videos.VideoPlayActivity
import com.google.android.exoplayer2.BasePlayer
import com.google.android.exoplayer2.C
import app.navigation.NavigationHelper

class VideoPlayClickListener(
    private val activity: VideoPlayActivity,
    private val actionId: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {

        when (actionId) {

            0 -> activity.onBackPressed()

            1 -> {
                AppUtils.logFirebaseEvent(activity, "video_play_activity_cast_btn_click")
                // Starting ACTION_CAST_SETTINGS throws when no activity handles it; the exception
                // is caught and shown as a toast.
                try {
                    activity.startActivity(Intent(Settings.ACTION_CAST_SETTINGS))

                } catch (e: Exception) {
                    AppUtils.showToast(activity, "Device not supported Screencast Feature")
                }
            }

            2 -> {
                val player = activity.player
                // Without a player the pause icon is shown
                if (player != null && (player as BasePlayer).isPlaying) {
                    player.setPlayWhenReady(false)
                    activity.binding?.playPauseIcon?.setImageResource(R.drawable.baseline_play_arrow_24)
                } else {
                    player?.setPlayWhenReady(true)
                    activity.binding?.playPauseIcon?.setImageResource(R.drawable.baseline_pause_24)
                }
            }

            3 -> {
                val player1 = activity.player
                // Seeks 10000 ms back within the current item, e.g. from 25000 ms to 15000 ms.
                if (player1 != null) {
                    (player1 as BasePlayer).seekTo(player1.getCurrentPosition() - 10000)
                }
            }

            4 -> {
                val player2 = activity.player
                // Seeks 10000 ms forward within the current item, e.g. from 25000 ms to 35000 ms.
                if (player2 != null) {
                    (player2 as BasePlayer).seekTo(player2.getCurrentPosition() + 10000)
                }
            }

            5 -> {
                // Reads the player from playerView instead of activity.player; setupPlayer sets
                // both to the same instance.
                val player3 = activity.binding?.playerView?.player as BasePlayer?

                if (player3 != null) {
                    val timeline = player3.getCurrentTimeline()
                    if (!timeline.isEmpty) {
                        val windowIndex = player3.currentMediaItemIndex
                        val repeatMode = player3.getRepeatMode()
                        // Repeat mode 1 is treated as 0 when looking for the previous item
                        val effRM = timeline.getPreviousWindowIndex(
                            windowIndex, if (repeatMode == 1) 0 else repeatMode, player3.getShuffleModeEnabled()
                        )
                        // getPreviousWindowIndex returns C.INDEX_UNSET (-1) when there is none:
                        // with three items at index 0 and repeat off it returns -1 and the toast
                        // shows, while with repeat all it wraps to 2.
                        if (effRM != -1) {
                            (activity.binding?.playerView?.player as BasePlayer?)?.seekToPreviousMediaItem()
                            return
                        }
                    }
                }
                Toast.makeText(activity, "No previous Video found", Toast.LENGTH_SHORT).show()
            }

            6 -> {
                val player4 = activity.binding?.playerView?.player as BasePlayer?

                if (player4 != null) {
                    val timeline = player4.getCurrentTimeline()
                    if (!timeline.isEmpty) {
                        val windowIndex = player4.currentMediaItemIndex
                        val repeatMode = player4.getRepeatMode()
                        // Repeat mode 1 is treated as 0 when looking for the next item
                        val effRM = timeline.getNextWindowIndex(
                            windowIndex, if (repeatMode == 1) 0 else repeatMode, player4.getShuffleModeEnabled()
                        )
                        if (effRM != -1) {
                            // The next index is computed again on a fresh read of the same player
                            // before seeking.
                            val player5 = activity.binding?.playerView?.player as BasePlayer?

                            if (player5 != null) {
                                val timeline = player5.getCurrentTimeline()
                                if (timeline.isEmpty) return
                                val windowIndex = player5.currentMediaItemIndex
                                val repeatMode = player5.getRepeatMode()
                                val data = timeline.getNextWindowIndex(
                                    windowIndex, if (repeatMode == 1) 0 else repeatMode, player5.getShuffleModeEnabled()
                                )
                                if (data == -1) return
                                // Happens when the timeline wraps onto the current item, e.g. one
                                // item under repeat all gives next index 0, equal to current index
                                // 0, so that item restarts from its default position.
                                if (data == player5.currentMediaItemIndex) {
                                    player5.seekTo(player5.currentMediaItemIndex, C.TIME_UNSET, 8, true)
                                    return
                                }
                                // Otherwise jumps to the next item at its default position.
                                player5.seekTo(data, C.TIME_UNSET, 8, false)
                            }
                            return
                        }
                    }
                }

                // Reached when there is no player, the timeline is empty or no next index exists,
                // e.g. the last of three items with repeat off.
                Toast.makeText(activity, "No next Video found", Toast.LENGTH_SHORT).show()
            }

            else -> {
                val config = activity.resources.configuration
                val orientation = config.orientation

                // Landscape switches back to user portrait; only portrait can request landscape,
                // and any other orientation value leaves the screen unchanged.
                if (orientation != Configuration.ORIENTATION_LANDSCAPE) {
                    if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                        // Landscape is only allowed after a purchase
                        when {
                            // prefHelper is only checked for null here; purchase state is read
                            // from PremiumPrefs, and with a null prefHelper nothing happens.
                            activity.prefHelper != null && PremiumPrefs.isAppPurchased() -> {
                                activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE)
                            }

                            activity.prefHelper != null && PremiumPrefs.isAppPurchasedForever() -> {
                                activity.setRequestedOrientation(SCREEN_ORIENTATION_LANDSCAPE)
                            }

                            else -> if (activity.prefHelper != null) {
                                // Neither purchase flag is set, so the premium screen opens
                                // instead of rotating.
                                NavigationHelper.openPremium(activity, PremiumPrefs.getSecondPro(), false, false)
                            }
                        }
                    }
                } else {
                    activity.setRequestedOrientation(SCREEN_ORIENTATION_USER_PORTRAIT)
                }
            }
        }
    }
}
