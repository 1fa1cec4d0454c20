package app.net.retry

/** An event the MJPEG server sends to its owner ([Identity.send]). */
abstract class ServerEvent
