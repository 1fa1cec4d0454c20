// Stand-ins for Chartboost SDK internals that the app's build carries renamed into package ad.core (Chartboost is
// not served here). Only the names and members the ad/core files use; there is no Chartboost ad server, so nothing
// here loads or shows an ad.
package ad.core

import android.app.Application
import android.content.Context
import android.util.Base64
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** The three ad formats; the build names their objects AdErrorCode, AdEventType and SessionEventKey. */
sealed class AdType(val name: String)

/** Interstitial. */
object AdErrorCode : AdType("Interstitial")

/** Rewarded video. */
object AdEventType : AdType("Rewarded")

/** Banner. */
object SessionEventKey : AdType("Banner")

enum class ImpressionMediaType { INTERSTITIAL, REWARDED_VIDEO, BANNER }

enum class ClickPreference { CLICK_PREFERENCE_EMBEDDED, CLICK_PREFERENCE_NATIVE }

/** OpenRTB connection types. */
enum class DeviceInfo {
    UNKNOWN, ETHERNET, WIFI, CELLULAR_UNKNOWN, CELLULAR_2G, CELLULAR_3G, CELLULAR_4G, CELLULAR_5G;

    /** The name a request body reports, e.g. "cellular_4g". */
    val typeName: String get() = name.lowercase()
}

/** A click's target url and whether the ad closes after it opens (null: the server did not say). */
data class CbUrl(val url: String, val shouldDismiss: Boolean?)

/** Base64 for request bodies and responses. */
class Base64Wrapper(val context: Context) {
    fun encode(text: String): String = Base64.encodeToString(text.toByteArray(), Base64.NO_WRAP)
    fun decode(text: String): String = String(Base64.decode(text, Base64.DEFAULT))
}

open class ScheduledTask(val delayMillis: Long)

/** One request for an ad at a location; adUnit is set once the server answers. */
class AppRequest(val location: String) {
    var adUnit: AdUnit? = null
}

/** An ad the server returned for a location. */
open class AdUnit(val location: String = "", val adId: String = "") : VideoPlaybackListener {
    var impressionId: String = ""
    var cgn: String = ""
    var creative: String = ""
    var to: String = ""
    var link: String? = null
    var deepLink: String? = null
    var reward: Int = 0
    var currencyName: String = ""
    var type: String? = null
    var adTypeName: String = ""
    var clickPreference: ClickPreference = ClickPreference.CLICK_PREFERENCE_EMBEDDED
    var isPrecached: Boolean = false
    var videoDurationMs: Long = 0L
    var parameters: Map<String, String> = emptyMap()
    var assets: Map<String, Asset> = emptyMap()
    var eventSender: EventSender? = null
    var webViewContainer: WebViewHolder? = null
    var lastPlayback: Pair<Float, Float>? = null

    fun getAssetId(): String = adId.ifEmpty { impressionId }

    fun getAssetUrls(): List<String> = assets.values.map { it.url }

    /** Playback position reported to the ad, in seconds. */
    fun onPlaybackTime(durationSeconds: Float, positionSeconds: Float) {
        lastPlayback = durationSeconds to positionSeconds
    }

    override fun onDuration(durationMs: Long) {
        videoDurationMs = durationMs
    }
}

/** An asset of an ad unit: where it is cached and where it comes from. */
class Asset(val directory: String, val filename: String, val url: String = "")

/** The ad's web view and its container. */
class WebViewHolder(val webView: android.webkit.WebView?)

/** Sends a named event with JSON data to the ad's web view. */
open class EventSender {
    open fun sendEvent(name: String, json: String, webView: android.webkit.WebView?, location: String, adTypeName: String) {
        webView?.evaluateJavascript("Chartboost.EventHandler.handleNativeEvent(\"$name\", $json)", null)
    }
}

class MetricLogger {
    companion object {
        const val TAG = "MetricLogger"
    }
}

class ServiceInstance

object SharedService

object ComponentDefaults

class DefaultComponent

class CarrierBuilder

class Tracker

class Player

/** The player position the ad's progress reports read. */
open class VideoProgress {
    @Volatile
    var positionMs: Long = 0L

    open fun currentPosition(): Long = positionMs
}

interface VideoPlaybackListener {
    fun onDuration(durationMs: Long)

    fun onProgress(positionMs: Long) {}
}

class ApplicationHolder {
    var application: Application? = null
    var appId: Any? = null
    var appName: Any? = null
    var value: Any? = null
    var omSdkManager: Any? = null
    var adConfig: Any? = null
    var component: Any? = null
    var componentHolderLazy: Lazy<*>? = null
    var dependenciesLazy: Lazy<*>? = null
    var settingsLazy: Lazy<*>? = null
    private val mainHandler by lazy { android.os.Handler(android.os.Looper.getMainLooper()) }
    private val scheduledExecutor by lazy { java.util.concurrent.Executors.newSingleThreadScheduledExecutor() }

    fun getContext(): Context = application ?: throw IllegalStateException("Chartboost not initialized")
    fun getHandler(): android.os.Handler = mainHandler
    fun getExecutor(): ScheduledExecutorService = scheduledExecutor
}

open class SdkException(message: String?, cause: Throwable?) : Exception(message, cause)

open class AdContent(context: Context) : android.webkit.WebView(context)

object SdkExecutorFactory : () -> ScheduledExecutorService {
    override fun invoke(): ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor()
}

object BackgroundExecutorFactory : () -> ScheduledExecutorService {
    override fun invoke(): ScheduledExecutorService = Executors.newScheduledThreadPool(2)
}

/** Named only through their class names in the log-tag holders. */
class AdSdk
class RendererImpl
class AdController
