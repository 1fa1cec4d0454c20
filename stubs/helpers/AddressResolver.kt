// Stand-in for Google Play Core in-app updates (com.google.android.play:app-update; not on Maven Central):
// the ktx helper that offers an event to the flow's channel without suspending (renamed); false when the
// channel is closed or full.
package helpers

import kotlinx.coroutines.channels.SendChannel

object AddressResolver {
    @JvmStatic
    fun <E> offer(channel: SendChannel<E>, element: E): Boolean = channel.trySend(element).isSuccess
}
