/*
 * Drops the position when getMediaControl is null; otherwise it seeks through that control.
 */
package app.cast2

import kotlin.jvm.internal.Ref

/** seekCallback of a cast stream URL: the Connect SDK control, else the Cast client. */
class RemoteSeekCallback(private val viewModel: CastViewModel, private val seeking: Ref.BooleanRef) : Function1<Any?, Unit> {
    override fun invoke(position: Any?) {
        val control = viewModel.getMediaControl() ?: return
        seeking.element = true
        // position is read as a Number of milliseconds; any other type throws ClassCastException.
        control.seek((position as Number).toLong(), ResponseSwitchListener(2))
        seeking.element = false
    }
}
