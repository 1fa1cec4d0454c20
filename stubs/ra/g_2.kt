// Stand-in for kotlin-reflect's ClassDescriptor (R8-renamed): a class, its name, and its this-receiver (t0).
package ra

open class g_2(val name: String) {
    private val thisReceiver = ReceiverParameter(this)

    fun t0(): ReceiverParameter = thisReceiver

    class ReceiverParameter(val owner: g_2)
}
