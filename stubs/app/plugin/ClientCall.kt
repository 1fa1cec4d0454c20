// Stand-in for Ktor server's ApplicationCall (a renamed internal): one call and its response.
package app.plugin

interface ClientCall {
    val response: Response

    interface Response {
        fun isResponseBody(): Boolean

        /** The response's headers (Ktor: ApplicationResponse.headers). */
        val headers: Headers
    }

    /** Ktor's ResponseHeaders: append adds one more value under a name, keeping earlier ones. */
    interface Headers {
        fun append(name: String, value: String)
    }
}
