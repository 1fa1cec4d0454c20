package ad.core

import android.media.MediaPlayer
import com.inmobi.media.j9_2

class CompletionListener(private val target: Any, private val kind: Int) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer) {
        // kind decides how target is cast; a target of the wrong type throws ClassCastException.
        when (kind) {
            0 -> {
                val owner = target as MediaPlayerController
                // Playback counts as finished only when it reached the last 5% of the duration
                val margin = mp.duration * 0.05
                val threshold = mp.duration - margin
                // For example, a duration of 20000 ms gives a threshold of 19000.0, so stopping at
                // 18500 counts as premature.
                if (owner.currentPosition >= threshold) {
                    (owner.listener as VideoPlayerCallbacks?)?.onVideoCompleted()
                } else {
                    owner.onPrematureCompletion()
                }
            }
            else -> {
                // Delegates to the InMobi media player
                j9_2.a(target as j9_2, mp)
            }
        }
    }
}
