/*
 * Uses the class name when the message is null, such as "java.lang.IllegalStateException".
 */
package logging

/** Reports a caught error to the app's log (Logger.error) with its message. */
object ErrorReporter {
    @JvmStatic
    fun report(error: Throwable) {
        Logger.error(error.message ?: error.javaClass.name, error)
    }
}
