package netinfo

/** One traffic sample of the stream server: when it was taken and how many bytes were sent in that second. */
class SourceInfo(val timestamp: Long, val bytes: Long)
