package app.cast.player

/**
 * The cast player's slot for its seek-result callback (called with whether a seek went through).
 * The media player's play/pause click (ViewClickListener kind 8) copies it into
 * CastCallbacks.seekResultCallback, which ResponseSwitchListener calls.
 */
object CastPlayer {
    @JvmField
    var seekResultCallback: Function1<Any?, Any?>? = null
}
