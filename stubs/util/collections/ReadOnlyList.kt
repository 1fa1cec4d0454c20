// Stand-in for kotlinx-collections-immutable's ImmutableList (a renamed copy; the served interface types
// subList as ImmutableList, which the first-commit SubListView does not): a read-only list.
package util.collections

interface ReadOnlyList<out E> : List<E>
