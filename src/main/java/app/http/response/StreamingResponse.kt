package app.http.response

import app.callbacks3.CallbackDispatcher
import io.ktor.utils.io.ByteChannel
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking

class StreamingResponse(val headers: Job, val body: ByteChannel) : BaseResponse() {
    // Registers a callback on headers, then reads body up to Long.MAX_VALUE.
    override fun consume() {
        headers.invokeOnCompletion(CallbackDispatcher(this,20)::invoke)
        // Long.MAX_VALUE sets no practical limit on how much of the body is read.
        runBlocking { body.discard(Long.MAX_VALUE) }
    }
}
