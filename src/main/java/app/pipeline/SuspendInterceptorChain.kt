package app.pipeline

import kotlin.coroutines.CoroutineContext

/**
 * Runs [interceptors] in order against a shared [subject]. Each interceptor may
 * carry on with [proceed] or stop the chain with [finish].
 */
class SuspendInterceptorChain(
    context: Any,
    val interceptors: List<suspend ChainContinuation.(Any) -> Unit>,
    /** Current subject handed to each interceptor. */
    override var subject: Any,
    override val coroutineContext: CoroutineContext,
) : ChainContinuation(context) {
    /** Index of the next interceptor to invoke; -1 = chain completed. */
    var index: Int = 0

    override fun finish() {
        index = -1
    }

    /**
     * Returns the subject unchanged once the chain has finished (index -1).
     */
    override suspend fun proceed(): Any {
        val i = index
        return when {
            i < 0 -> subject
            // invokeNext runs all remaining interceptors, not just the next one.
            i < interceptors.size -> invokeNext()
            else -> {
                index = -1
                subject
            }
        }
    }

    override suspend fun proceedWith(value: Any): Any {
        // proceedWith restarts from the first interceptor with the new value. proceedWithSubject
        // keeps the current position.
        index = 0
        subject = value
        return proceed()
    }

    override suspend fun proceedWithSubject(value: Any): Any {
        subject = value
        return proceed()
    }

    /** Invokes the remaining interceptors one after another, then returns the subject. */
    suspend fun invokeNext(): Any {
        while (true) {
            val i = index
            if (i != -1) {
                if (i < interceptors.size) {
                    val interceptor = interceptors[i]
                    // The index is advanced before invoking. A nested proceed from the interceptor
                    // then starts at the following one, and this loop won't rerun it.
                    index = i + 1
                    interceptor.invoke(this, subject)
                    continue
                }
                index = -1
            }
            return subject
        }
    }
}
