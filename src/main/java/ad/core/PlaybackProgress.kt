/*
 * Holds the playback listener, position source and dispatcher; updateProgress pushes the current
 * position to the listener and does nothing when it is null.
 */
package ad.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class PlaybackProgress(
    val mView: VideoPlaybackListener?,
    val videoProgress: VideoProgress,
    val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Main,
) {
    var mPlaybackPositionNotificationJob: Job? = null

    fun updateProgress() {
        mView?.onProgress(videoProgress.currentPosition())
    }
}
