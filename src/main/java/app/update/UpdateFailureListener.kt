package app.update

import kotlinx.coroutines.channels.SendChannel as ChannelProducer
import com.google.android.gms.tasks.OnFailureListener
import coroutinesupport.CoroutineUtils
import coroutinesupport.ResumableContinuation

/** Closes a channel (kind 0) or resumes a continuation (any other kind) with the failure. */
class UpdateFailureListener(
    val target: Any?,
    val kind: Int,
) : OnFailureListener {
    /**
     * Kind 0 closes the channel with the exception as its cause. Any other kind needs target to be
     * a ResumableContinuation, or the cast throws.
     */
    override fun onFailure(exception: Exception) {
        when (kind) {
            0 -> (target as ChannelProducer<*>).close(exception)
            else -> (target as ResumableContinuation).resumeWith(CoroutineUtils.createFailure(exception))
        }
    }
}
