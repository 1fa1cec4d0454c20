/*
 * One helper that turns a string into a java.net.URI, throwing URISyntaxException on bad input.
 */
package app.http.util

import java.net.URI

object ResponseUtils {
    /** Parses address; a malformed one throws before anything is built from it. */
    @JvmStatic
    fun lookup(address: String): URI = URI(address)
}
