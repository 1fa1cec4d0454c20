// Stand-in for Ktor server's ApplicationCall (a renamed internal): one call and its response.
package app.plugin

interface ClientCall {
    val response: Response

    interface Response {
        fun isResponseBody(): Boolean
    }
}
