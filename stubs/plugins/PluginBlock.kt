// Stand-ins for Ktor server plugin handlers (renamed merged lambdas; Ktor is not in the build): a status or
// phase handler of the given kind, and the exception handler that hands the failure to the app's callback.
package plugins

import application.AppPipeline

class PluginBlock(val kind: Int, val captured: Any?) : Function1<Any?, Any?> {
    override fun invoke(subject: Any?): Any? = subject
}

class ErrorBlock(
    val pipeline: AppPipeline,
    val onError: Function1<Any?, Any?>,
    val captured: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(cause: Any?): Any? = onError.invoke(cause)
}
