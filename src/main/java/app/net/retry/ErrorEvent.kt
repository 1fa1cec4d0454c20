package app.net.retry

import status.ServerStatus

/** The server stopped with [error]. */
class ErrorEvent(@JvmField val error: ServerStatus) : ServerEvent()
