/*
 * Handles the Connect SDK result of launching a local file, on both success and failure.
 */
package app.cast2

import android.util.Log
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError

/**
 * Result of casting a local file: keeps the session and its MediaControl in the ViewModel, and
 * subscribes the play-state and duration listeners.
 */
class MediaLaunchListener(private val viewModel: CastViewModel) : MediaPlayer.LaunchListener {

    override fun onSuccess(result: MediaPlayer.MediaLaunchObject) {
        // The session and control are stored before the subscription and duration request go out.
        viewModel.launchSession = result.launchSession
        viewModel.mediaControlHolder.value = result.mediaControl
        viewModel.playbackState.value = PlaybackState.READY
        viewModel.playingLiveData.postValue(true)
        // With no media control in the result, both calls are skipped, but the state has already
        // been set to READY and playing.
        result.mediaControl?.subscribePlayState(PlayStateDispatcher())
        result.mediaControl?.getDuration(DurationPhotoListener(viewModel))
    }

    override fun onError(error: ServiceCommandError?) {
        Log.d("App Tag", "Play media failure: $error")
        // launchSession and the control holder keep whatever they held before.
        viewModel.playingLiveData.postValue(false)
    }
}
