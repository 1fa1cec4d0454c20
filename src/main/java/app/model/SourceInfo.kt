package app.model

/**
 * A source in a list ordered by its index (MultiComparator kind 10).
 */
class SourceInfo(@JvmField val index: Int)
