/*
 * A single mutable slot shared across screens; @JvmField exposes it to Java as a static field.
 */
package app.cast.player

/**
 * The cast player's slot for its seek-result callback, which MediaPlayerActivity sets for its seek
 * bar (called with true once the TV plays, false once it pauses). The media player's play/pause
 * click (ViewClickListener kind 8) copies it into CastCallbacks.seekResultCallback, which
 * ResponseSwitchListener calls.
 */
object CastPlayer {
    @JvmField
    var seekResultCallback: Function1<Any?, Any?>? = null
}
