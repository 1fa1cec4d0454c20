/*
 * Holds one URL and the outcome of requesting it: responseCode stays null until track runs, and
 * only track can set it.
 */
package app.tracking

import java.net.HttpURLConnection
import java.net.URL

/**
 * A tracking URL to be called once (DeferredActionRunnable kind 23, run on a worker thread): track() requests it
 * and keeps the response code (-1 when the request failed).
 */
class UrlTracker(val url: String) {
    var responseCode: Int? = null
        private set

    companion object {
        @JvmStatic
        fun track(tracker: UrlTracker) {
            // Any Exception, including a malformed URL or a non-HTTP scheme failing the cast,
            // yields -1.
            tracker.responseCode = try {
                val connection = URL(tracker.url).openConnection() as HttpURLConnection
                try {
                    // 10000 ms each: a connect or read stalled for 10 s ends in an exception,
                    // which becomes -1.
                    connection.connectTimeout = 10000
                    connection.readTimeout = 10000
                    // Reading responseCode sends the request and blocks until the status line
                    // arrives.
                    connection.responseCode
                } finally {
                    connection.disconnect()
                }
            } catch (e: Exception) {
                -1
            }
        }
    }
}
