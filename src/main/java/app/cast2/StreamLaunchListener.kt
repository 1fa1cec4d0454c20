/*
 * Follows the same steps as MediaLaunchListener for a launched stream URL. It differs only in the
 * listeners it passes on: PlayStateForwarder for play-state changes and DurationPostListener for
 * the duration.
 */
package app.cast2

import android.util.Log
import com.connectsdk.service.capability.MediaPlayer
import com.connectsdk.service.command.ServiceCommandError

/** Result of casting a stream URL; like MediaLaunchListener, without the photo duration case. */
class StreamLaunchListener(private val viewModel: CastViewModel) : MediaPlayer.LaunchListener {

    override fun onSuccess(result: MediaPlayer.MediaLaunchObject) {
        viewModel.launchSession = result.launchSession
        viewModel.mediaControlHolder.value = result.mediaControl
        viewModel.playbackState.value = PlaybackState.READY
        viewModel.playingLiveData.postValue(true)
        result.mediaControl?.subscribePlayState(PlayStateForwarder())
        // Skipped, like the subscription above, when the result has no media control.
        result.mediaControl?.getDuration(DurationPostListener(viewModel))
    }

    override fun onError(error: ServiceCommandError?) {
        Log.d("App Tag", "Play stream failure: $error")
        // The stored session and control are left untouched.
        viewModel.playingLiveData.postValue(false)
    }
}
