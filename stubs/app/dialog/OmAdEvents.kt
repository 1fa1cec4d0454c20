// Stand-in for the Open Measurement SDK's AdEvents and MediaEvents, which R8 merged into one class and renamed
// into app.dialog in the app's build (OM SDK not served). kind 24 = AdEvents (loaded/impression), kind 26 =
// MediaEvents (start, buffer, volume); each signal goes to the session's publisher.
package app.dialog

import ad.core.AdSession
import ad.core.AdUtils
import org.json.JSONObject

class OmAdEvents(private val owner: AdSession?, val kind: Int) {
    /** An instance of the merged class that belongs to no session (webview.WebViewAdapter kind 23). */
    constructor(kind: Int) : this(null, kind)

    /** The Toolbar whose menu item clicks this instance forwards (webview.WebViewAdapter's menu glue). */
    var target: Any? = null

    val session: AdSession get() = owner ?: throw IllegalStateException("No AdSession for these events")

    /** The session these events belong to (the name the click handler reads). */
    val adSession: Any get() = session

    fun loaded() {
        AdUtils.checkSessionFinished(session)
        session.publisher.publishEvent("loaded", null)
    }

    fun impressionOccurred() {
        AdUtils.checkSessionStarted(session)
        session.publisher.publishEvent("impression", null)
    }

    fun start(duration: Float, volume: Float) {
        if (duration <= 0f) throw IllegalArgumentException("Invalid Media duration")
        if (volume < 0f || volume > 1f) throw IllegalArgumentException("Invalid Media volume")
        AdUtils.checkSessionStarted(session)
        val data = JSONObject()
        data.put("duration", duration.toDouble())
        data.put("mediaPlayerVolume", volume.toDouble())
        session.publisher.publishMediaEvent("start", data)
    }

    fun bufferFinish() {
        AdUtils.checkSessionStarted(session)
        session.publisher.publishMediaEvent("bufferFinish", null)
    }

    fun volumeChange(volume: Float) {
        if (volume < 0f || volume > 1f) throw IllegalArgumentException("Invalid Media volume")
        AdUtils.checkSessionStarted(session)
        val data = JSONObject()
        data.put("mediaPlayerVolume", volume.toDouble())
        session.publisher.publishMediaEvent("volumeChange", data)
    }
}
