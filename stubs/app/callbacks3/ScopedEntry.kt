// Stand-in for the Compose runtime's snapshot base (a renamed internal): a snapshot with its slot (id) and the set of
// slots it must not see.
package app.callbacks3

open class ScopedEntry(@JvmField val invalid: IndexBitmask, @JvmField val slot: Int)
