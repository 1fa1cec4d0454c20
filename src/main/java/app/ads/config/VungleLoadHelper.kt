/*
 * Guards a deferred load so that it starts at most once per helper.
 */
package app.ads.config

/**
 * A Vungle ad load put off until its runnable is run (DeferredActionRunnable kind 22): load() starts it once;
 * later calls do nothing.
 */
class VungleLoadHelper(private val startLoad: Runnable) {
    var started = false
        private set

    companion object {
        @JvmStatic
        fun load(helper: VungleLoadHelper) {
            if (helper.started) return
            // started is set before startLoad runs, so a call made from inside it, or after it
            // throws, does nothing.
            helper.started = true
            helper.startLoad.run()
        }
    }
}
