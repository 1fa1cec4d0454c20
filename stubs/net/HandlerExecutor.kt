// Stand-in for the Volley-like response delivery's executor (renamed internal of an ad SDK, not served): runs each
// task on the given handler's thread.
package net

import android.os.Handler
import java.util.concurrent.Executor

class HandlerExecutor(private val handler: Handler) : Executor {
    override fun execute(command: Runnable) {
        handler.post(command)
    }
}
