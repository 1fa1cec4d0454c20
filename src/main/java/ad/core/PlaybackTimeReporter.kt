/*
 * Loops forever, first after one delay period and then once per period, reporting the video
 * position for the listener held by PlaybackProgress. Each tick sends a playbackTime event
 * carrying a seconds field, then hands the duration and position to the ad unit.
 */
package ad.core

import kotlinx.coroutines.delay
import org.json.JSONObject

class PlaybackTimeReporter(private val mPlaybackPositionNotificationDelay: Long, private val mPlaybackProgress: PlaybackProgress) {
    suspend fun run(): Nothing {
        delay(mPlaybackPositionNotificationDelay)
        while (true) {
            val view = mPlaybackProgress.mView
            if (view != null) {
                val position = mPlaybackProgress.videoProgress.currentPosition()
                val adUnit = view as AdUnit
                // Milliseconds become float seconds, e.g. 2500 ms gives 2.5.
                val positionSeconds = position / 1000.0f
                val durationSeconds = adUnit.videoDurationMs / 1000.0f
                val eventSender = adUnit.eventSender
                if (eventSender != null) {
                    val webView = adUnit.webViewContainer?.webView
                    val json = JSONObject()
                    json.put("seconds", positionSeconds)
                    eventSender.sendEvent("playbackTime", json.toString(), webView, adUnit.location, adUnit.adTypeName)
                }
                adUnit.onPlaybackTime(durationSeconds, positionSeconds)
            }
            delay(mPlaybackPositionNotificationDelay)
        }
    }
}
