// Stand-ins for Chartboost SDK 9.7.0 internals that the app's build carries renamed into package ad.core (Chartboost
// is not served here): log tags, tracking events and trackers, requests and the network service, config, privacy,
// session and identity holders, the dependency graph, renderer/loader bases and the JS-bridge actions. Only the
// names and members the ad/core files call. There is no Chartboost server: a request submitted to NetworkService
// is answered at once with a RequestError ("no ad server"), an ad load completes with the request's own ad unit.
package ad.core

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.WindowManager
import com.google.android.exoplayer2.offline.Download
import errors.RequestError
import org.json.JSONObject
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

// ---- log tags -------------------------------------------------------------------------------------------------

object SessionWrapperTag { const val TAG = "OmSessionWrapper" }
object VideoTrackerTag { const val TAG = "OmVideoTracker" }
object SessionFactoryTag { const val TAG = "OmSessionFactory" }
object CreateTags { const val TAG = "AdSessionFactory" }
object OmSdkLogTag { const val TAG = "OmSdkInitializer" }
object VideoCompleteTag { const val TAG = "VideoCompleteRequest" }
object AssetDownloadLogTag { const val TAG = "AssetDownloadCallback" }
object ConfigLogTag { const val TAG = "ConfigReader" }
object DownloadLogger { const val TAG = "Downloader" }
object VideoPlayerLog { const val TAG = "VideoPlayer" }
object NetworkTypeTag { const val TAG = "NetworkTypeDetector" }
object VisibilityLog { const val TAG = "VisibilityTracker" }
object AdvertisingIdLog { const val TAG = "AdvertisingIdProvider" }
object HostViewLog { const val TAG = "AdViewHost" }
object EventLog { const val TAG = "TrackingEvent" }
object ProgressLog { const val TAG = "PlaybackProgress" }
object ImpressionClickLog { const val TAG = "ImpressionClick" }
object ClickRequestLog { const val TAG = "ClickRequest" }
object OmInteractionLog { const val TAG = "OmInteraction" }

object SdkConstants {
    const val TAG = "Chartboost"

    /** App ids and signatures are hexadecimal. */
    @JvmField
    val hexIdRegex = Regex("[a-fA-F0-9]+")
}

/** Logs an exception under [tag] with its title (Chartboost's top-level logger). */
fun logError(tag: String, errTitle: String, exception: Exception, logTag: String) {
    Log.e(logTag, "$tag: $errTitle$exception")
}

fun logException(tag: String, errTitle: String, exception: Exception, logTag: String) {
    Log.w(logTag, "$tag: $errTitle$exception")
}

object SdkUtils {
    fun logDebug(tag: String, message: String) {
        Log.d(tag, message)
    }

    fun logError(tag: String, message: String) {
        Log.e(tag, message)
    }

    fun checkSessionActive(session: AdSession) = AdUtils.checkSessionStarted(session)
}

// ---- tracking events ------------------------------------------------------------------------------------------

/** Marks the enums an event can be named by. */
interface EventName

enum class EventPriority { LOW, HIGH }

enum class DownloadResult : EventName { FINISH_SUCCESS, FINISH_FAILURE }

enum class FinishStatus : EventName { FINISH_SUCCESS, FINISH_FAILURE, TIMEOUT_EVENT }

enum class TrackingEventType : EventName { INSTALL_REQUEST_ERROR }

typealias ErrorType = ads.error.ErrorType

/** The ad a tracking event is about. */
class TrackAd(val adId: String = "", val impressionId: String = "")

open class TrackEvent(
    val eventName: Any,
    val message: String,
    val adType: String = "",
    val location: String = "",
    val mediation: mediation.Mediation? = null,
    val kind: Int = 0,
    val trackAd: TrackAd = TrackAd(),
    var priority: EventPriority = EventPriority.LOW,
    val maxMessageLength: Int = 1920,
) {
    var sendImmediately = false
    val timestamp = System.currentTimeMillis()

    override fun toString() = "TrackEvent(name=$eventName, message=$message, adType=$adType, location=$location)"
}

class ErrorEvent(type: ErrorType, message: String, adType: String, location: String) :
    TrackEvent(type, message, adType, location, null, 2)

class TrackingErrorEvent(type: TrackingEventType, message: String) : TrackEvent(type, message, kind = 2) {
    fun track() {
        Trackers.default.sendEvent(this)
    }
}

/** Cache settings from the config. */
class CacheConfig(val maxBytes: Long = 0L, val ttlSeconds: Long = 0L)

interface EventTracker {
    fun TrackEvent.trackEvent(): TrackEvent
    fun AdEvent.trackAdEvent(): AdEvent
    fun CacheConfig.trackConfig(): CacheConfig
    fun TrackEvent.trackError(): TrackEvent
    fun TrackEvent.trackClick(): TrackEvent
    fun trackLocation(type: String, location: String)
    fun sendEvent(event: TrackEvent)
}

/** Keeps tracked events in memory (there is no tracking server) and logs them. */
open class DefaultEventTracker : EventTracker {
    val events = java.util.Collections.synchronizedList(ArrayList<TrackEvent>())
    var lastConfig: CacheConfig? = null
    val locations = ConcurrentHashMap<String, String>()

    override fun TrackEvent.trackEvent(): TrackEvent = also { sendEvent(it) }
    override fun AdEvent.trackAdEvent(): AdEvent = also { sendEvent(it) }
    override fun CacheConfig.trackConfig(): CacheConfig = also { lastConfig = it }
    override fun TrackEvent.trackError(): TrackEvent = also { sendEvent(it) }
    override fun TrackEvent.trackClick(): TrackEvent = also { sendEvent(it) }

    override fun trackLocation(type: String, location: String) {
        locations[type] = location
    }

    override fun sendEvent(event: TrackEvent) {
        events.add(event)
        Log.d(EventLog.TAG, event.toString())
    }
}

object Trackers {
    @JvmField
    val default = DefaultEventTracker()
}

class RequestEventTracker : DefaultEventTracker()

// ---- requests ---------------------------------------------------------------------------------------------------

enum class RequestPriority { NORMAL, HIGH }

interface RequestCallback {
    fun onSuccess(request: ApiRequest, response: JSONObject)
    fun onFailure(request: ApiRequest, error: RequestError)
}

/** A POST to the Chartboost API: base url + path, JSON body parameters and its callback. */
open class ApiRequest(
    val baseUrl: String,
    val path: String,
    val body: Any?,
    val priority: RequestPriority,
    var requestCallback: RequestCallback?,
    val tracker: EventTracker?,
) : AdRequest2 {
    val params = JSONObject()
    var validateResponse = false
    var urgent = false

    fun addParam(key: String, value: Any?) {
        AdUtils.putJsonSafely(params, key, value)
    }

    val url: String get() = baseUrl + path

    /** The request's name in logs: its path. */
    val name: String get() = path

    /** The tracking events this request carries: a JSON array body, or the body's "events" array. */
    val events: org.json.JSONArray? get() = body as? org.json.JSONArray ?: (body as? JSONObject)?.optJSONArray("events")
}

/** Marker for what RequestDispatcher executes. */
interface AdRequest2

/** A prefetch request to the config's prefetch url. */
class PrefetchRequest(url: String, body: Any?, val owner: Prefetcher, listener: RequestCallback?, val kind: Int) :
    ApiRequest(url, "", body, RequestPriority.NORMAL, listener, null) {
    fun putParam(key: String, value: Any?) = addParam(key, value)
}

/** Sends requests; no Chartboost server is reachable here, so each is answered with a RequestError at once. */
open class NetworkService {
    val submitted = java.util.Collections.synchronizedList(ArrayList<ApiRequest>())

    open fun submit(request: ApiRequest) {
        submitted.add(request)
        request.requestCallback?.onFailure(request, RequestError("no ad server: ${request.url}"))
    }

    fun enqueue(request: ApiRequest) = submit(request)
}

/** Builds a request body (a BidRequest snapshot) for each request. */
interface RequestBuilder {
    fun buildRequest(): BidRequest
}

class RequestBodyBuilder(private val builder: RequestBuilder) : RequestBuilder {
    fun build(): BidRequest = buildRequest()
    override fun buildRequest(): BidRequest = builder.buildRequest()
}

/** A tracked request kind (click, complete, config): its body source, tracker and where it is sent. */
open class TrackingRequest(
    val networkService: NetworkService,
    val requestBodyBuilder: RequestBodyBuilder,
    val eventTracker: EventTracker,
) : RequestCallback {
    var callback: Any? = null
    var listener: Any? = null
    val requestBodySource: Any get() = requestBodyBuilder
    val dispatcher: NetworkService get() = networkService

    override fun onSuccess(request: ApiRequest, response: JSONObject) {
        (callback as? RequestResultCallback)?.onResult(request, response, null)
        (listener as? ResponseListener)?.onResult(request, response, null)
    }

    override fun onFailure(request: ApiRequest, error: RequestError) {
        (callback as? RequestResultCallback)?.onResult(request, null, error)
        (listener as? ResponseListener)?.onResult(request, null, error)
    }
}

class CompleteRequest(networkService: NetworkService, requestBodyBuilder: RequestBodyBuilder, eventTracker: EventTracker) :
    TrackingRequest(networkService, requestBodyBuilder, eventTracker)

class InitConfigRequest(networkService: NetworkService, requestBodyBuilder: RequestBodyBuilder, eventTracker: EventTracker) :
    TrackingRequest(networkService, requestBodyBuilder, eventTracker)

/** Logs the outcome of a request; kind names which request it answers (2 click, 3 video complete). */
open class RequestResultCallback(val kind: Int) {
    var lastResponse: JSONObject? = null
    var lastError: RequestError? = null

    fun onResult(request: ApiRequest, response: JSONObject?, error: RequestError?) {
        lastResponse = response
        lastError = error
        if (error != null) Log.d(EventLog.TAG, "${request.path} failed: ${error.description}")
    }
}

class ResponseListener(kind: Int) : RequestResultCallback(kind)

/** Clock of request timings. */
class TimeSource {
    fun currentTimeMillis() = System.currentTimeMillis()
    fun nanoTime() = System.nanoTime()
}

class SdkConfigHolder(val config: AtomicReference<*>)

/** Runs one request on the executor and answers on the UI handler. */
class RequestTask(
    val backgroundExecutor: java.util.concurrent.Executor,
    val configHolder: SdkConfigHolder,
    val reachability: NetworkTypeDetector,
    val timeSource: TimeSource,
    val uiHandler: Handler,
    val request: AdRequest2,
    val eventHandler: EventTracker,
) : Runnable {
    /**
     * The background executor is never used and nothing is sent. Every ApiRequest gets a
     * RequestError posted on the UI handler, and any other AdRequest2 is dropped without a
     * callback.
     */
    override fun run() {
        val apiRequest = request as? ApiRequest ?: return
        uiHandler.post { apiRequest.requestCallback?.onFailure(apiRequest, RequestError("no ad server: ${apiRequest.url}")) }
    }
}

// ---- request body -------------------------------------------------------------------------------------------------

data class SessionSnapshot(
    val sessionId: String?,
    val sessionDurationMs: Long,
    val sessionBidCount: Int,
    val sessionEventCounts: Int,
    val adEventCounts: Int,
    val adErrorCounts: Int,
)

data class TimestampSnapshot(val epochMs: Long, val elapsedNanos: Long, val elapsedMillis: Long)

data class UserDataBody(
    val gdprApplies: Int,
    val gdprPhysicalVendorConsent: Any?,
    val gdprConsent: Int,
    val coppa: Int?,
    val locations: JSONObject?,
    val tcf1Consent: String?,
    val tcf2ConsentV1: String?,
)

data class ConfigParams(val environment: String?, val persistantAppID: String?, val adLogs: Boolean)

data class PublisherInfo(val name: String?, val company: String, val iabVendorId: String)

data class BidRequest(
    val appId: String,
    val appName: String,
    val identity: AdIdentity,
    val reachability: ReachabilityBodyFields,
    val simInfo: R.SimInfo?,
    val session: SessionSnapshot,
    val timestamps: TimestampSnapshot,
    val userData: UserDataBody,
    val configParams: ConfigParams,
    val deviceBodyFields: DeviceBodyFields,
    val publisherInfo: PublisherInfo?,
)

/** The OpenRTB connection types are DeviceInfo's constants. */
typealias ConnectionType = DeviceInfo
