// Stand-ins for Chartboost SDK 9.7.0 internals (renamed package ad.core; Chartboost is not served here): the server
// config and its parts, privacy/consent, identity, cache policy, prefetcher and downloader state, the Android side
// of the dependency graph, and the view-side holders (renderer state, ad sizes, info icon). Only the names and
// members the ad/core files call; values come from the stored config JSON or from the device.
package ad.core

import android.app.Activity
import android.app.Application
import android.content.BroadcastReceiver
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.WindowManager
import app.consent.ConsentBase
import com.google.android.exoplayer2.offline.Download
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern
import org.json.JSONObject

// ---- config ---------------------------------------------------------------------------------------------------

class ConfigOverrides(json: JSONObject) {
    val minBytes: Long = json.optLong("minBytes", 0L)
    val maxBytes: Long = json.optLong("maxBytes", 0L)
    val minCount: Int = json.optInt("minCount", 0)
    val maxCount: Int = json.optInt("maxCount", 0)
    val ttl: Long = json.optLong("ttl", 0L)
}

class VerificationConfig(json: JSONObject) {
    val isEnabled: Boolean = json.optBoolean("enabled", false)
    val verificationList: List<VerificationResourceInput>? = json.optJSONArray("verificationList")?.let { array ->
        (0 until array.length()).mapNotNull { array.optJSONObject(it) }.map {
            VerificationResourceInput(it.optString("vendor"), it.optString("url"), it.optString("params"))
        }
    }
}

/** The SDK config the server sent, as stored under "config". */
class AdConfig(val json: JSONObject) {
    val cacheConfig: CacheConfig? = json.optJSONObject("cache")?.let { CacheConfig(it.optLong("maxBytes"), it.optLong("ttl")) }
    val configOverrides: ConfigOverrides? = json.optJSONObject("videoPreCaching")?.let { ConfigOverrides(it) }
    val publisherWarning: String? = json.optString("publisherWarning").ifEmpty { null }
    val privacyConfig: Any? = json.optJSONObject("privacy")
    val environment: String? = json.optString("environment").ifEmpty { null }
    val persistentAppId: String? = json.optString("persistentAppId").ifEmpty { null }
    val adLogsEnabled: Boolean = json.optBoolean("adLogs", false)
    val verificationConfig: VerificationConfig? = json.optJSONObject("omSdk")?.let { VerificationConfig(it) }
    val maxCacheBytes: Long = json.optLong("maxBytes", 100L * 1024 * 1024)
    val maxFileAgeDays: Long = json.optLong("maxFileAgeDays", 7L)
    val purgeFolders: List<String> = json.optJSONArray("invalidateFolderList")?.let { a -> (0 until a.length()).map { a.optString(it) } } ?: emptyList()
    val prefetchDisabled: Boolean = json.optBoolean("prefetchDisable", false)
    val sdkDisabled: Boolean = json.optBoolean("sdkDisabled", false)
    val prefetchEnabled: Boolean = json.optBoolean("webViewEnabled", false)
    val prefetchUrl: String = json.optString("webViewPrefetchUrl", "")
    val prefetchTimeoutMinutes: Long = json.optLong("webViewPrefetchSessionTimeout", 3L)
}

typealias SdkConfig = AdConfig

class VideoCachePolicy {
    var minBytes = 0L
    var maxBytes = 0L
    var minCount = 0
    var maxCount = 0
    var evictCount = 0
    var ttl = 0L
}

class CacheManager {
    var config: CacheConfig? = null

    fun configure(cacheConfig: CacheConfig) {
        config = cacheConfig
    }

    companion object {
        @JvmField
        val instance = CacheManager()
    }
}

// ---- privacy, identity ----------------------------------------------------------------------------------------

class PrivacyStorage(val preferences: SharedPreferences)

/** Consents the publisher set, by their type ("gdpr", "coppa", ...). */
class PrivacyApi(val storage: PrivacyStorage) {
    var privacyConfig: Any? = null
    val consents: MutableMap<String, ConsentBase>? = ConcurrentHashMap()

    fun getConsent(type: String): Any? = consents?.get(type)

    fun getConsentList(): List<ConsentBase>? = consents?.values?.toList()

    /** "1" GDPR applies with consent, "0" applies without, "-1" unknown (no GDPR consent given). */
    fun getGdprStatus(): String {
        val gdpr = consents?.get("gdpr") ?: return "-1"
        return gdpr.rawValue.toString()
    }
}

enum class TrackingState { TRACKING_ENABLED, TRACKING_LIMITED, TRACKING_UNKNOWN }

data class AdvertisingIdInfo(val trackingState: TrackingState, val advertisingId: String?)

data class AdIdentity(val identifier: String, val trackingState: TrackingState, val advertisingId: String?)

/** The device identity sent with each request; built once and then cached. */
class Identity(val context: Context, private val advertisingIdProvider: AdvertisingIdProvider?) {
    var initialization: Any? = null
    val identityRef: Lazy<AtomicReference<AdIdentity?>> = lazy { AtomicReference<AdIdentity?>(null) }

    fun initialize() {
        initialization = System.currentTimeMillis()
        identityRef.value.set(createIdentity(context))
    }

    fun createIdentity(context: Context): AdIdentity {
        val info = try {
            advertisingIdProvider?.getAdvertisingId()
        } catch (e: Exception) {
            null
        } ?: AdvertisingIdInfo(TrackingState.TRACKING_UNKNOWN, null)
        val limited = info.trackingState == TrackingState.TRACKING_LIMITED
        return AdIdentity(AdvertisingIdProvider.getUniqueId2(context, limited), info.trackingState, info.advertisingId)
    }
}

/** Reads the Google advertising id; Play services' id service isn't here, so tracking state stays unknown. */
class StringUtils(val context: Context) {
    fun fetchAdvertisingId(): AdvertisingIdInfo = AdvertisingIdInfo(TrackingState.TRACKING_UNKNOWN, null)
}

/** Keeps the advertising id state fetched at start. */
class AdvertisingIdHelper(private val provider: AdvertisingIdProvider?) {
    var info: AdvertisingIdInfo? = null

    fun setup(context: Context) {
        info = provider?.getAdvertisingId()
    }
}

class PackageInfoProvider(val packageManager: android.content.pm.PackageManager)

class DefaultPreferences(val preferences: SharedPreferences)

class PublisherInfoHolder

// ---- prefetch and downloads -----------------------------------------------------------------------------------

enum class PrefetchState { IDLE, AWAIT_PREFETCH_RESPONSE, AWAIT_ASSET_DOWNLOADS, COOLDOWN }

/** Assets already on disk, by id. */
class AssetStore(@JvmField val dir: File?) {
    private val cached = ConcurrentHashMap<String, List<String>>()

    fun isCached(assetId: String): Boolean = cached.containsKey(assetId)

    /**
     * Nothing is downloaded in this stub: the urls are only recorded under the id, and force and
     * listener are ignored.
     */
    fun cacheAsset(urls: List<String>, assetId: String, force: Boolean, listener: Any?) {
        cached[assetId] = urls
    }

    /** The cached asset ids, as the prefetch request reports them. */
    fun cacheAssets(): JSONObject = JSONObject().apply { cached.keys.forEach { put(it, true) } }
}

/** Webview prefetch: state machine over a prefetch session (see SdkInitializer.initializeSdk). */
class Prefetcher(
    val downloader: Downloader,
    val bridge: BridgeComponent,
    val cache: RequestDispatcher,
    val requestBuilder: RequestFactory,
    sdkConfig: AtomicReference<*>,
    val eventTracker: EventTracker,
) : RequestCallback {
    @Suppress("UNCHECKED_CAST")
    val config: AtomicReference<AdConfig> = sdkConfig as AtomicReference<AdConfig>
    var state = PrefetchState.IDLE
    var pendingPrefetches: AtomicInteger? = null
    var cooldownUntil = 0L
    var phaseCounter = 0
    var pendingRequest: PrefetchRequest? = null
    val requestBodyBuilder = RequestBodyBuilder(requestBuilder)
    val listener: RequestCallback get() = this
    val assetStore = AssetStore(null)
    val dispatcher = NetworkService()
    var lastConfig: AdConfig? = null

    fun updateConfig(config: AdConfig) {
        lastConfig = config
    }

    fun reset() {
        state = PrefetchState.IDLE
        pendingPrefetches = null
        pendingRequest = null
        cooldownUntil = 0L
        phaseCounter = 0
    }

    override fun onSuccess(request: ApiRequest, response: JSONObject) {
        if (state == PrefetchState.AWAIT_PREFETCH_RESPONSE) {
            state = PrefetchState.AWAIT_ASSET_DOWNLOADS
            pendingPrefetches = AtomicInteger(0)
            pendingRequest = null
        }
    }

    override fun onFailure(request: ApiRequest, error: errors.RequestError) {
        if (state == PrefetchState.AWAIT_PREFETCH_RESPONSE) {
            state = PrefetchState.COOLDOWN
            pendingRequest = null
        }
    }
}

class CacheDirs(val baseDir: Any?, val videosDir: Any?)

/** The SDK's file cache: the .chartboost folders under the app's cache dir. */
class FileCache(context: Context?) {
    var dirs: CacheDirs = CacheDirs(null, null)
    val files = ArrayList<File>()

    init {
        if (context != null) {
            val base = File(context.cacheDir, ".chartboost")
            dirs = CacheDirs(base, File(base, "videos"))
        }
    }

    /** Re-reads which files are on disk. */
    fun refresh() {
        files.clear()
        (dirs.baseDir as? File)?.walkTopDown()?.filter { it.isFile }?.forEach { files.add(it) }
    }
}

class DownloadSchedule(var lastRunTime: Long = 0L, private val interval: Long = 0L) {
    fun intervalMs(): Long = interval
}

/** Asset downloads: state 1 is idle (ready to trim or start). */
class Downloader(context: Context?, sdkConfig: AtomicReference<*>) {
    var state = 1
    val fileCache = FileCache(context)

    @Suppress("UNCHECKED_CAST")
    val sdkConfig: AtomicReference<AdConfig> = sdkConfig as AtomicReference<AdConfig>
    val schedule = DownloadSchedule()
    var pendingJob: Any? = null
    val queue = java.util.concurrent.ConcurrentLinkedQueue<String>()

    /**
     * Starting records the run time and empties the queue, and nothing is fetched in this stub.
     */
    fun startDownload() {
        if (state != 1) throw IllegalStateException("Downloader busy")
        schedule.lastRunTime = System.currentTimeMillis()
        queue.clear()
    }
}

/** One ExoPlayer download: its url and the file name it is cached under. */
class DownloadWrapper(val download: Download) {
    fun url(): String = download.request.uri.toString()
    fun fileName(): String = download.request.id
}

interface DownloadListener {
    fun onSuccess(url: String, fileName: String)
    fun onError(url: String, fileName: String, expectedSize: Long, error: Any?)
}

interface MessageHandler {
    fun handle(message: String?, code: Int, cancel: Boolean)
}

// ---- the Android side of the dependency graph -----------------------------------------------------------------

class Size(val width: Int, val height: Int)

class DisplayProvider(val context: Context) {
    /** "tablet" for large screens, else "phone". */
    fun getDeviceType(): String =
        if ((context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) "tablet" else "phone"
}

class ScreenInfo(val context: Context) {
    private val metrics get() = context.resources.displayMetrics
    val density: Float get() = metrics.density
    val densityDpi: Int get() = metrics.densityDpi

    fun getScreenSize(): Size = Size(metrics.widthPixels, metrics.heightPixels)

    fun getContentSize(): Size {
        val activity = context as? Activity
        val content = activity?.window?.decorView
        return if (content != null && content.width > 0) Size(content.width, content.height) else getScreenSize()
    }
}

class DeviceBodyFieldsFactory(val context: Context, val displayInfo: DisplayProvider, val screenInfo: ScreenInfo)

enum class ScreenOrientation {
    PORTRAIT, LANDSCAPE, PORTRAIT_REVERSE, LANDSCAPE_REVERSE, PORTRAIT_LEFT, PORTRAIT_RIGHT, LANDSCAPE_LEFT, LANDSCAPE_RIGHT, UNKNOWN
}

object OrientationDetector {
    fun detect(context: Context): ScreenOrientation {
        val orientation = context.resources.configuration.orientation
        val rotation = (context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager)?.defaultDisplay?.rotation ?: Surface.ROTATION_0
        return when (orientation) {
            Configuration.ORIENTATION_PORTRAIT -> if (rotation == Surface.ROTATION_180) ScreenOrientation.PORTRAIT_REVERSE else ScreenOrientation.PORTRAIT
            Configuration.ORIENTATION_LANDSCAPE -> if (rotation == Surface.ROTATION_270) ScreenOrientation.LANDSCAPE_REVERSE else ScreenOrientation.LANDSCAPE
            else -> ScreenOrientation.UNKNOWN
        }
    }
}

/** The Android-facing component (stands for StateListener's role): context and platform services. */
interface AndroidComponent : StateListener {
    val context: Context
    val contentResolver: ContentResolver
    val displayProvider: DisplayProvider
    val appDisplay: ScreenInfo
    val trackingSharedPreferences: SharedPreferences
    fun sharedPreferences(): SharedPreferences
    fun handler(): Handler
}

interface PrefsProvider {
    fun prefs(): SharedPreferences
}

class AndroidComponentImpl(context: Context) : AndroidComponent, PrefsProvider {
    override val context: Context = context.applicationContext ?: context
    val android: Application? get() = context as? Application
    val tapTrackingManager = ConcurrentHashMap<String, Long>()
    override val contentResolver: ContentResolver get() = context.contentResolver
    override val displayProvider: DisplayProvider by lazy { DisplayProvider(this.context) }
    override val appDisplay: ScreenInfo by lazy { ScreenInfo(this.context) }
    override val trackingSharedPreferences: SharedPreferences get() = context.getSharedPreferences("cbTracking", Context.MODE_PRIVATE)
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    override fun sharedPreferences(): SharedPreferences = context.getSharedPreferences("cbPrefs", Context.MODE_PRIVATE)
    override fun prefs(): SharedPreferences = sharedPreferences()
    override fun handler(): Handler = mainHandler
}

class ConfigContextService(val context: Context, val sdkConfig: AtomicReference<*>)

class AndroidContextService(val context: Context, val application: Application?, val activityProvider: Any?, val tapTracking: Any?)

/** What LazyServiceFactory reads from the application component. */
interface ApplicationModule {
    val sdkConfig: AtomicReference<*> get() = (this as ApplicationComponent).getPendingRef()
    val activityProvider: Any? get() = null
}

/** The application component of the graph (VideoComponents). */
interface ApplicationComponent : ApplicationModule {
    fun getPendingRef(): AtomicReference<*>
    fun getCache(): RequestDispatcher
    fun getBridge(): BridgeComponent
    fun getVideoRepository(): VideoRepository
    fun getPlayerHolder(): NetworkTypeDetector
    fun getListener(): RequestFactory
    fun getComponent(): Any = this
}

interface TrackerComponent {
    fun privacy(): EventTracker
}

/** The privacy part of the graph: a lazily built PrivacyApi. */
open class PrivacyLazyHolder(val lazyInstance: Lazy<Any>)

class PrivacyComponent(lazyInstance: Lazy<Any>) : PrivacyLazyHolder(lazyInstance)

/** The JS bridge side (web view factory, message poster) of the graph. */
class BridgeComponent(val uiPoster: UiPoster)

enum class VideoRepositoryType { CACHED, NETWORK }

/** Where ad videos come from: the cache dir (cached) or straight from the network. */
class VideoRepository(
    val dispatcher: RequestDispatcher,
    val policy: VideoCachePolicy,
    val reachability: NetworkTypeDetector,
    val bridge: BridgeComponent,
    val tempFileFactory: TempFileFactory,
    val executor: java.util.concurrent.ScheduledExecutorService,
)

/** Holds the process-wide dependency container. */
class SdkDependencies {
    @Volatile
    private var android: AndroidComponent? = null
    private val registry = lazy {
        val component = androidComponent()
        ComponentRegistry(lazy { component }, lazy { component }, lazy { PrivacyApi(PrivacyStorage((component as AndroidComponent).sharedPreferences())) })
    }

    fun attach(context: Context) {
        if (android == null) android = AndroidComponentImpl(context)
    }

    fun androidComponent(): Any {
        android?.let { return it }
        val app = OmSdkManager.state.application ?: throw IllegalStateException("Chartboost not initialized")
        attach(app)
        return android!!
    }

    fun componentRegistry(): Any = registry.value
}

class ChartboostDependencyContainer {
    val dependencies = SdkDependencies()

    companion object {
        @JvmField
        val instance = ChartboostDependencyContainer()
    }
}
