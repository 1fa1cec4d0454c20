/*
 * Attribute key for the receive KType, plus a response-body check for calls.
 */
package app.plugin

import app.util.AttributeKey
import kotlin.reflect.KType

object ReceiveTypes {
    val receiveTypeKey: AttributeKey<KType> = AttributeKey("ReceiveType")
    fun hasResponseBody(call: ClientCall) = call.response.isResponseBody()
}
