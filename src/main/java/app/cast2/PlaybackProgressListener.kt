/*
 * Turns Cast progress ticks into duration, position and a fraction; with zero duration nothing is
 * posted.
 */
package app.cast2

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class PlaybackProgressListener(private val viewModel: CastViewModel) : RemoteMediaClient.ProgressListener {

    override fun onProgressUpdated(progressMs: Long, durationMs: Long) {
        if (durationMs > 0) {
            viewModel.durationLiveData.postValue(durationMs.toInt())
            viewModel.positionLiveData.postValue(progressMs.toInt())
            if (progressMs > 0) {
                // e.g. 30000 of 120000 ms gives 0.25.
                val videoProgress = progressMs.toFloat() / durationMs
                viewModel.progressLiveData.postValue(videoProgress)
            }
        }
    }
}
