// Stand-ins for Chartboost / Open Measurement SDK internals (renamed package ad.core; neither SDK is served here)
// that the Java files of ad/core use: JSON comparison, the OM message dispatcher and friendly obstructions, the
// render state of an ad view, the native video player's state and the SDK defaults. Names and members as called.
package ad.core

import android.media.MediaPlayer
import android.view.SurfaceView
import org.json.JSONArray
import org.json.JSONObject

object JsonUtil {
    /** The OM state object of a view's bounds: x, y, width and height. */
    @JvmStatic
    fun createBounds(x: Int, y: Int, width: Int, height: Int): JSONObject {
        val json = JSONObject()
        try {
            json.put("x", x)
            json.put("y", y)
            json.put("width", width)
            json.put("height", height)
        } catch (e: org.json.JSONException) {
            AdUtils.logOmidError("Error with creating viewStateObject", e)
        }
        return json
    }

    /** Same keys and equal values, nested objects and arrays compared deeply. */
    @JvmStatic
    fun isSame(a: JSONObject?, b: JSONObject?): Boolean {
        if (a == null || b == null) return a === b
        if (a.length() != b.length()) return false
        val keys = a.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            if (!b.has(key) || !sameValue(a.opt(key), b.opt(key))) return false
        }
        return true
    }

    private fun sameValue(x: Any?, y: Any?): Boolean = when {
        x is JSONObject && y is JSONObject -> isSame(x, y)
        x is JSONArray && y is JSONArray -> x.length() == y.length() && (0 until x.length()).all { sameValue(x.opt(it), y.opt(it)) }
        else -> x == y
    }
}

/** Sends OM messages to a session's verification scripts; here each is kept as the session's last message. */
class ViewDispatcher {
    val sent = java.util.concurrent.ConcurrentHashMap<String, String>()

    fun dispatch(sessionId: String, method: String, payload: String, session: Any?) {
        sent[sessionId] = "$method:$payload"
    }

    companion object {
        @JvmField
        val instance = ViewDispatcher()
    }
}

/** A session's registration in the view registry: its id and state. */
class FriendlyObstruction(@JvmField val id: String, @JvmField val state: AdSessionState)

enum class LoadState { NONE, LOADING, LOADED, DISPLAYED }

enum class AdSessionStates { CREATED, STARTED, FINISHED, CLOSED }

class AdFiles(@JvmField val store: AssetStore)

class RenderContent(@JvmField val data: AdSize2)

/** The render state of an ad view: load state and what it shows. */
open class AdRenderState(@JvmField val content: RenderContent, val renderer: AdUnitRenderer, val request: AppRequest) {
    @JvmField
    var state: LoadState = LoadState.NONE

    fun show() {
        state = LoadState.DISPLAYED
        renderer.show(request)
    }

    fun showError(error: ads.error.AdErrorType?) {
        state = LoadState.NONE
        if (error != null) renderer.onError(request, error)
    }
}

class PlaybackStats {
    @JvmField
    var durationNanos = 0L

    @JvmField
    var quality = 0f
}

/** The native video player of an ad. */
open class VideoPlayerCore(@JvmField var mediaPlayer: MediaPlayer?, @JvmField var surface: SurfaceView?) {
    @JvmField
    var listener: PlaybackEventSink? = null

    @JvmField
    var prepared = false

    @JvmField
    var stats: PlaybackStats? = null

    @JvmField
    var playWhenReady = false

    fun start() {
        mediaPlayer?.start()
    }
}

object Constants {
    /** Builds the SDK's default config (an empty stored config). */
    @JvmField
    val defaults: () -> Any = { AdConfig(JSONObject()) }
}

/** Why a view over the ad is a friendly obstruction (OM FriendlyObstructionPurpose). */
enum class ViewCategory { VIDEO_CONTROLS, CLOSE_AD, NOT_VISIBLE, OTHER }
