// Stand-in for Kotlin stdlib's createFailure (a renamed internal): a failed Result holding the exception.
package coroutinesupport

object CoroutineUtils {
    @JvmStatic
    fun createFailure(exception: Throwable): Result<Any?> = Result.failure(exception)
}
