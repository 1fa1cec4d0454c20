// Stand-ins for the IAB Open Measurement (OM) SDK copy that Chartboost carries renamed into package ad.core
// (OM SDK "1.4.9-Chartboost"; not served here). Only the names and members the ad/core files call: an ad session
// with its context, configuration, publisher and view targets, and the session wrapper the video tracker drives.
// No verification script runs: events go to the session's publisher, which keeps them in order.
package ad.core

import android.view.View
import android.view.ViewTreeObserver
import androidx.emoji2.text.s_2
import app.dialog.OmAdEvents
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.regex.Pattern

/** The integration partner named to OM: name and version. */
data class Partner(val name: String, val version: String)

enum class AdSessionType { HTML, VIDEO, AUDIO, NATIVE }

enum class AdSessionContextType { HTML, NATIVE }

enum class CreativeType { HTML_DISPLAY, NATIVE_DISPLAY, VIDEO, AUDIO }

enum class Owner { NATIVE, JAVASCRIPT, NONE }

enum class Quartile { FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE }

enum class PlayerState { MINIMIZED, COLLAPSED, NORMAL, EXPANDED, FULLSCREEN }

enum class UserInteractionType { CLICK, INVITATION_ACCEPTED }

/** One verification script the config names: vendor, script url and its parameters. */
data class VerificationResourceInput(val vendorKey: String, val url: String, val verificationParameters: String)

/** What a session measures: an HTML ad view, or native content with its verification resources. */
class AdSessionContext(
    val partner: Partner,
    val adContent: AdContent?,
    val script: String?,
    val resources: List<ResourceEntry>?,
    val type: AdSessionContextType,
) {
    val owner: Owner get() = if (type == AdSessionContextType.NATIVE) Owner.NATIVE else Owner.JAVASCRIPT
}

/** Receives the events of one session, in order; the last ones can be read back. */
class SessionPublisher {
    var adEvents: OmAdEvents? = null
    val published = ArrayList<Pair<String, JSONObject?>>()

    fun publishMediaEvent(name: String, data: JSONObject?) {
        published.add(name to data)
    }

    fun publishEvent(name: String, data: JSONObject?) {
        published.add(name to data)
    }
}

/** An OM ad session: configuration and context, the measured view, and its started/finished state. */
open class AdSession(val configuration: s_2?, context: AdSessionContext?) {
    val context: AdSessionContext = context ?: throw IllegalArgumentException("AdSessionContext is null")

    @JvmField
    val id: String = UUID.randomUUID().toString()

    @JvmField
    val state = AdSessionState()

    @JvmField
    val publisher = SessionPublisher()

    @JvmField
    val viewTargets = ArrayList<ViewTarget>()

    @JvmField
    var viewRef: ViewWrapper = ViewWrapper(null)

    var started = false
    var finished = false
    val isStarted: Boolean get() = started
    val closed: Boolean get() = finished

    fun registerAdView(view: Any?) {
        if (finished) return
        viewRef = ViewWrapper(view as? View)
        state.viewWrapper = viewRef
    }

    fun start() {
        if (started) return
        started = true
        state.session = this
        ViewRegistry.registry.sessions.add(this)
        ViewRegistry.registry.obstructions.add(FriendlyObstruction(id, state))
        publisher.publishEvent("sessionStart", null)
    }

    fun finish() {
        if (finished) return
        finished = true
        ViewRegistry.registry.sessions.remove(this)
        ViewRegistry.registry.obstructions.removeAll { it.state === state }
        publisher.publishEvent("sessionFinish", null)
        viewRef = ViewWrapper(null)
    }

    companion object {
        @JvmField
        val DETAILED_REASON_PATTERN: Pattern = Pattern.compile("^[a-zA-Z0-9 ]+$")
    }
}

/** Session, its ad events and media events, built together. */
class OmSessionBundle {
    var session: AdSession? = null
    var events: OmAdEvents? = null
    var mediaEvents: OmAdEvents? = null
}

/** Gives InfoIconView the session of a wrapper (under the name the merged code reads it). */
class OmSessionHolder(val initGuard: AdSession?)

/** The session the video tracker drives, with the quartiles already sent for the current playback. */
class OmSessionWrapper(val bundle: OmSessionBundle, val omIsEnabled: Boolean) {
    var firstQuartileSent = false
    var midpointSent = false
    var thirdQuartileSent = false
    var completeSent = false
    val adUtils = OmSessionHolder(bundle.session)

    /** The media events to signal [what] on, or null when OM is off or there are none. */
    fun adEvents(what: String): OmAdEvents? {
        if (!omIsEnabled) return null
        AdUtils.logDebugMsg(SessionWrapperTag.TAG, what)
        return bundle.mediaEvents
    }

    fun stopSession() {
        bundle.session?.finish()
    }
}

/** The view a tracker observes before drawing, and the job that polls it. */
class ViewObserverHolder(view: View, val preDrawListener: ViewTreeObserver.OnPreDrawListener) {
    var job: Job? = null
    val observerRef = WeakReference(view.viewTreeObserver)
    var trackedView: View? = view
}

/** JSON and SDK helpers: sets a value on a JSON object, dropping it when it can't be put (enum values go by name). */
object JsonUtils {
    fun put(json: JSONObject, key: String, value: Any?) {
        try {
            json.put(key, if (value is Enum<*>) value.name.lowercase() else value)
        } catch (e: Exception) {
            AdUtils.logDebug("JsonUtils", "put ($key) $e")
        }
    }

    fun putValue(json: JSONObject, key: String, value: Any?) = put(json, key, value)

    // The same helpers as AdUtils', under the name other SDK classes call them by.
    @JvmStatic
    fun getChartboostComponent(): EventTracker = AdUtils.getChartboostComponent()

    @JvmStatic
    fun logInfo(tag: String, message: String) = AdUtils.logInfo(tag, message)

    @JvmStatic
    fun fitSurfaceView(view: android.view.SurfaceView?, videoWidth: Int, videoHeight: Int, parentWidth: Int, parentHeight: Int) =
        AdUtils.fitSurfaceView(view, videoWidth, videoHeight, parentWidth, parentHeight)
}
