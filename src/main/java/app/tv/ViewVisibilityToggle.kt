/*
 * Acts as a function object whose kind picks one of three actions on the argument. Kind 0 hides
 * four layouts when passed false. Kind 1 copies from one ByteBuffer into another through
 * ChannelCopier and records end of input and a running byte total in shared Ref holders. Any other
 * kind casts the argument, inspects a class descriptor and returns null.
 */
package app.tv

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import channels.ChannelCopier
import descriptors.ClassDescriptor
import io.ktor.utils.io.Z_2
import java.nio.ByteBuffer
import kotlin.jvm.internal.Ref
import resolve.ClassIdResolver
import types.TypeFactory
import types.TypeRefinerSupport

/**
 * Shared function object; [kind] selects which of three behaviours [invoke] runs.
 */
class ViewVisibilityToggle(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {
    /**
     * The arguments are reordered: frame becomes first, footer second, bar third and panel fourth,
     * with kind 0.
     */
    constructor(
        frame: FrameLayout,
        bar: LinearLayout,
        panel: LinearLayout,
        footer: FrameLayout,
    ) : this(frame, footer, bar, panel, 0)

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                // A true argument leaves every visibility unchanged.
                if (!(o as Boolean)) {
                    (first as FrameLayout).visibility = View.GONE
                    (third as LinearLayout).visibility = View.GONE
                    (fourth as LinearLayout).visibility = View.GONE
                    (second as FrameLayout).visibility = View.GONE
                }
                return Unit
            }
            1 -> {
                val session = o as Z_2
                while (true) {
                    val source = first as ByteBuffer
                    val destination = second as ByteBuffer
                    var count = ChannelCopier.copy(session, source, destination)
                    // A zero count means nothing moved, so the loop returns at once without
                    // touching the holders.
                    if (count != 0) {
                        // A negative count marks the end of the input.
                        if (count < 0) {
                            (third as Ref.BooleanRef).element = true
                            // For example, a count of -5 means 5 bytes were copied and the input
                            // ended, so the total grows by 5.
                            count = -count
                        }
                        (fourth as Ref.IntRef).element += count
                        // Copying repeats only while the destination still has space and the end
                        // of input has not been seen.
                        if (destination.hasRemaining() && !(third as Ref.BooleanRef).element) {
                            continue
                        }
                    }
                    return Unit
                }
            }
            else -> {
                val refiner = o as TypeRefinerSupport
                val descriptor = first as? ClassDescriptor
                if (descriptor != null) {
                    val classId = ClassIdResolver.classIdOf(descriptor)
                    if (classId != null) {
                        // Only the refiner's type is checked; no class is looked up.
                        refiner as TypeFactory
                    }
                }
                // This branch returns null whether or not a descriptor or class id was found.
                return null
            }
        }
    }
}
