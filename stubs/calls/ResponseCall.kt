// Stand-in for Ktor client's engine call (renamed internal): the call's job and the channel its response body
// is read from. Ktor client is not in the build.
package calls

class ResponseCall {
    val job = CallJob()
    val bodyChannel = BodyChannel()
}

/** The call's job: its state is set once, by the first tryComplete. */
class CallJob {
    var state: Any? = null

    fun tryComplete(newState: Any?): Boolean {
        if (state != null) return false
        state = newState
        return true
    }
}

/** The response body channel: a failure closes it for the reader. */
class BodyChannel {
    var failure: Throwable? = null

    fun fail(e: Throwable) {
        if (failure == null) failure = e
    }
}
