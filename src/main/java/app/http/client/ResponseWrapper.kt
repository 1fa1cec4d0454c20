/*
 * Source is a single-method interface, so a lambda can supply the address.
 */
package app.http.client

/** A response of the app's HTTP client; source gives the address it came from. */
class ResponseWrapper(val source: Source) {
    fun interface Source {
        fun value(): String
    }
}
