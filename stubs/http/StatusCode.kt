// Stand-in for Ktor's HttpStatusCode (renamed; Ktor is not in the build): the error statuses the server's
// StatusPages set-up answers.
package http

class StatusCode(val value: Int, val description: String) {
    override fun toString(): String = "$value $description"

    companion object {
        @JvmField val primaryErrorStatus = StatusCode(404, "Not Found")
        @JvmField val secondaryErrorStatus = StatusCode(403, "Forbidden")
        @JvmField val tertiaryErrorStatus = StatusCode(500, "Internal Server Error")
    }
}
