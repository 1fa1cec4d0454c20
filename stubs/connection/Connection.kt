// Stand-in for a Ktor network internal (renamed): an open connection that can be torn down at once.
package connection

interface Connection {
    fun terminate()
}
