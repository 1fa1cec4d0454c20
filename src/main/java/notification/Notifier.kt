package notification

import status.ServerStatus

/** Tells its owner of a server status through [callback] (e.g. to update the notification). */
class Notifier(@JvmField val callback: (ServerStatus) -> Unit)
