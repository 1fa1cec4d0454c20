// Stand-in for kotlinx.coroutines.android's HandlerContext (internal): the main-thread dispatcher and the handler
// it posts to.
package dispatch

import android.os.Handler
import android.os.Looper

class MainDispatcher(val handler: Handler = Handler(Looper.getMainLooper()))
