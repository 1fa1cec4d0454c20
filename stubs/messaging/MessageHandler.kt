// Stand-in for a Vungle (Liftoff) Ads SDK internal (renamed package messaging): handles a message from an ad's web view; here it is logged
// and kept as the last message.
package messaging

import android.util.Log

open class MessageHandler {
    var lastMessage: String? = null
        private set

    fun handle(message: String) {
        lastMessage = message
        Log.d("VungleMessage", message)
    }

    companion object {
        @JvmStatic
        fun dispatchMessage(handler: MessageHandler, message: String) = handler.handle(message)
    }
}
