/*
 * Converts a seek-bar position into a seek on the launched media control.
 */
package app.cast2

import kotlin.jvm.internal.Ref

/**
 * seekCallback of a cast local file: seeks the TV to the given position (ms). The flag is true
 * while a seek is on its way, so the seek bar is not moved by progress updates meanwhile.
 */
class LocalSeekCallback(private val viewModel: CastViewModel, private val seeking: Ref.BooleanRef) : Function1<Any?, Unit> {
    override fun invoke(position: Any?) {
        // With no media control, the position is dropped.
        val control = viewModel.getMediaControl() ?: return
        // seeking is set only for the span of the seek call and cleared as soon as the call
        // returns.
        seeking.element = true
        // position must be a Number of milliseconds, for example 90000 for 1:30; any other type
        // throws ClassCastException.
        control.seek((position as Number).toLong(), ResponseSwitchListener(2))
        seeking.element = false
    }
}
