package logformat

/** Log line of a call: "Class#identity.method: message". */
object LogFormatter {
    @JvmStatic
    fun format(owner: Any, method: String, message: String): String =
        "${owner.javaClass.simpleName}#${Integer.toHexString(System.identityHashCode(owner))}.$method: $message"
}
