package app.http.response

import app.callbacks3.CallbackDispatcher
import io.ktor.utils.io.E_2
import jobs.DeferredJob
import jobs.JobHandle
import transfer.BodyTransfer

class StreamingResponse(val headers: JobHandle, val body: E_2) : BaseResponse() {
    // Registers a callback on headers, then reads body up to Long.MAX_VALUE.
    override fun consume() {
        (headers as DeferredJob).addCallback(CallbackDispatcher(this,20))
        // Long.MAX_VALUE sets no practical limit on how much of the body is read.
        BodyTransfer.execute { body.s(Long.MAX_VALUE) }
    }
}
