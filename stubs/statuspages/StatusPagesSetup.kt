// Stand-in for Ktor server's StatusPagesConfig (renamed; Ktor is not in the build): handlers by status code and
// by exception class.
package statuspages

import http.StatusCode
import kotlin.reflect.KClass

class StatusPagesSetup {
    val statuses = LinkedHashMap<StatusCode, Any>()
    val exceptions = LinkedHashMap<KClass<*>, Any>()

    fun status(codes: Array<StatusCode>, handler: Any) {
        for (code in codes) statuses[code] = handler
    }
}
