/*
 * Maps a Boolean play request onto the ViewModel's play and pause.
 */
package app.cast2

/**
 * playCallback: true plays, false pauses. Kind 0 is a cast local file, 1 a stream URL; both go
 * through the ViewModel.
 */
class PlaybackCallback(private val viewModel: CastViewModel, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(play: Any?) {
        // Only Boolean true plays; false, null or any other value pauses, whatever the kind.
        if (play == true) viewModel.play() else viewModel.pause()
    }
}
