/*
 * Holds one response helper: addHeader passes a name and value straight to the response headers'
 * append, with no checks or changes.
 */
package app.util

import app.plugin.ClientCall

/** Response helpers the merged callbacks call (ActivityCallback adds a header's values one by one). */
object CoroutineUtils {
    /** Appends [value] under [name] to the response's headers. */
    fun addHeader(response: ClientCall.Response, name: String, value: String) {
        response.headers.append(name, value)
    }
}
