/*
 * A MediaPlayer error listener whose behaviour is chosen by kind. Kind 0 casts target to
 * VideoPlayer, logs the codes and stops the player if it is playing. Any other kind passes the
 * error to MediaPlayerHost.onPlayerError, and a target of the wrong type fails the cast.
 */
package ad.core

import android.media.MediaPlayer
import com.inmobi.media.MediaPlayerHost

class MediaErrorListener(val target: Any, val kind: Int) : MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer, what: Int, extra: Int): Boolean {
        when (kind) {
            0 -> {
                val videoPlayer = target as VideoPlayer
                val details = "error: $what extra: $extra"
                val tag = VideoPlayerLog.TAG
                AdUtils.logInfo(tag, "MediaPlayer error: $details")
                if (videoPlayer.playing) {
                    videoPlayer.stop()
                }
                // Returning true tells MediaPlayer the error was handled, so it does not go on to
                // call the completion listener.
                return true
            }
            else -> {
                val host = target as MediaPlayerHost
                return MediaPlayerHost.onPlayerError(host, player, what, extra)
            }
        }
    }
}
