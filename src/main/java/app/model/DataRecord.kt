package app.model

/**
 * A record that lists sort by its key (MultiComparator kind 6); a null key sorts first.
 */
class DataRecord(@JvmField val sortKey: String?)
