// Stand-in for Ktor server's StatusPagesConfig (a renamed internal): handlers by exception class and by status code.
package status

class StatusPagesConfig {
    val exceptions: MutableMap<Class<*>, (Throwable) -> Unit> = LinkedHashMap()
    val statuses: MutableMap<Int, () -> Unit> = LinkedHashMap()
    var installed: Boolean = false
}
