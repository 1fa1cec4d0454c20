// Stand-in for Ktor's PipelineContext (a renamed internal): the running state an interceptor gets, with the
// call context, the subject, and the moves proceed / proceedWith / finish.
package app.pipeline

import kotlinx.coroutines.CoroutineScope

abstract class ChainContinuation(val context: Any) : CoroutineScope {
    abstract var subject: Any

    abstract fun finish()

    abstract suspend fun proceed(): Any

    abstract suspend fun proceedWith(value: Any): Any

    abstract suspend fun proceedWithSubject(value: Any): Any
}
