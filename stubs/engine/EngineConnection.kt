// Stand-in for a Ktor server engine internal (renamed): a served connection, closed when its job completes.
package engine

interface EngineConnection {
    fun close()
}
