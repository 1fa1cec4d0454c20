package app.cast2

import com.google.android.gms.cast.framework.media.RemoteMediaClient

class MediaStatusCallback(private val viewModel: CastViewModel) : RemoteMediaClient.Callback() {
    // One listener for all status updates, so adding it again on each update does not stack.
    private val progressListener = PlaybackProgressListener(viewModel)

    override fun onStatusUpdated() {
        if (viewModel.getRemoteMediaClient() == null) return

        viewModel.getRemoteMediaClient()?.apply {
            viewModel.playingLiveData.postValue(isPlaying())
            // Only buffering is told apart. Every other status is posted as READY, and playing is
            // posted separately.
            val state = if (isBuffering()) PlaybackState.BUFFERING else PlaybackState.READY
            viewModel.playbackState.value = state

            getStreamDuration()
            addProgressListener(progressListener, 500)
        }
    }
}
