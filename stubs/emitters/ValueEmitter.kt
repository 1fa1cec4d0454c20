// Stand-in for the Compose runtime's snapshot-id iteration scope (a renamed internal, a sequence builder's scope):
// receives the indices a snapshot id set yields.
package emitters

fun interface ValueEmitter {
    suspend fun emit(value: Int)
}
