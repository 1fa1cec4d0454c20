package app.model

/**
 * A stream ordered by the rank of its kind (MultiComparator kind 11, app.log.LogFormatter.rank).
 */
class StreamInfo(@JvmField val kind: String)
