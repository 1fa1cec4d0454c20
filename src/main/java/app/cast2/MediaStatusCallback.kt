package app.cast2

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class MediaStatusCallback(private val viewModel: CastViewModel) : RemoteMediaClient.Callback() {

    override fun onStatusUpdated() {
        if (viewModel.getRemoteMediaClient() == null) return

        viewModel.getRemoteMediaClient()?.apply {
            viewModel.playingLiveData.postValue(isPlaying())
            // Only buffering is told apart. Every other status is posted as READY, and playing is
            // posted separately.
            val state = if (isBuffering()) PlaybackState.BUFFERING else PlaybackState.READY
            viewModel.playbackState.value = state

            getStreamDuration()
            addProgressListener(PlaybackProgressListener(viewModel), 500)
        }
    }
}
