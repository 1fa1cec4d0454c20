// Stand-in for a flow/channel subscription (renamed coroutines internal): release drops one subscriber.
package flows

class Subscription {
    val subscribers = LinkedHashSet<Any?>()

    fun release(subscriber: Any?) {
        subscribers.remove(subscriber)
    }
}
