// Stand-in for a Vungle (Liftoff) Ads SDK internal (renamed package payload): receives a payload and keeps the latest one.
package payload

import java.io.Serializable

open class PayloadHandler {
    var payload: Serializable? = null
        private set

    fun handle(value: Serializable) {
        payload = value
    }

    companion object {
        @JvmStatic
        fun dispatchPayload(handler: PayloadHandler, value: Serializable) = handler.handle(value)
    }
}
