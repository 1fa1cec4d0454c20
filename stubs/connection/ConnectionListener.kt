// Stand-in for a Ktor network internal (renamed): a handler bound to a connection that it reaches through a source
// resolved when needed; a failed handler job terminates that connection.
package connection

interface ConnectionListener {
    val source: ConnectionSource
}

/** Gives the connection behind a listener (a Connection) once it is asked for. */
fun interface ConnectionSource {
    fun resolve(): Any?
}
