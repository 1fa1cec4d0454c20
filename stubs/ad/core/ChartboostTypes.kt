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
enum class DeviceInfo { UNKNOWN, ETHERNET, WIFI, CELLULAR_UNKNOWN, CELLULAR_2G, CELLULAR_3G, CELLULAR_4G, CELLULAR_5G }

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
open class AdUnit(val location: String = "", val adId: String = "")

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

class VideoProgress

interface VideoPlaybackListener {
    fun onDuration(durationMs: Long)
}

class ApplicationHolder {
    var application: Application? = null
}

open class SdkException(message: String?, cause: Throwable?) : Exception(message, cause)

open class AdContent(val context: Context)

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
