/*
 * Playback stage of a cast session; the launch listeners set READY.
 */
package app.cast2

enum class PlaybackState {
    IDLE,
    BUFFERING,
    READY
}
