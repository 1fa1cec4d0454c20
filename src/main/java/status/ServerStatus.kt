package status

/** A failure of the mirroring server as the screens are told of it. */
sealed class ServerStatus(@JvmField val text: String)

/** The server's port could not be bound (another app holds it). */
object ErrorStatus : ServerStatus("Port already in use")

/** The server stopped on any other failure. */
object StatusCodes : ServerStatus("Server error")

/** A coroutine of the service or a screen failed. */
object Status : ServerStatus("Unexpected error")
