// Stand-ins for Chartboost SDK 9.7.0 internals (renamed package ad.core; Chartboost is not served here): the
// OM-SDK setup pieces (privacy manager, lifecycle callbacks, foreground clock, session registry, script injection),
// the renderer/loader bases and JS-bridge actions, click/impression plumbing, the web view base and the rest of
// the dependency graph's factories. Only names and members the ad/core files call. Ads are a plain stand-in: a
// load completes with the request's own ad unit; the renderer logs bridge commands and reports a show as shown,
// then dismissed.
package ad.core

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import app.dialog.OmAdEvents
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import java.util.regex.Pattern

// ---- OM SDK setup (AdUtils.initialize) --------------------------------------------------------------------------

class PackageRemovalListener(val handler: Handler, val context: Context, val policy: DownloadNotificationPolicy, val manager: PrivacyManager)

class DownloadNotificationPolicy(val kind: Int)

class PrivacyManager {
    var packageRemovalListener: PackageRemovalListener? = null

    companion object {
        private val shared = PrivacyManager()

        @JvmStatic
        fun privacyManager(): PrivacyManager = shared
    }
}

/** Counts started activities for the OM SDK. */
class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    var started = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { started++ }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) { if (started > 0) started-- }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @JvmField
        val instance = LifecycleCallbacks()
    }
}

object DisplayInfo {
    @JvmField
    var density = 1f

    @JvmField
    var windowManager: WindowManager? = null
}

class ContextHolder {
    var context: Context? = null

    companion object {
        @JvmField
        val instance = ContextHolder()
    }
}

interface VisibilityListener {
    fun onVisibilityChanged(isVisible: Boolean)
}

/** Tells its listener when the app goes to or leaves the foreground (by started activities). */
class Clock : Application.ActivityLifecycleCallbacks {
    @JvmField
    var listener: VisibilityListener? = null

    @JvmField
    var running = false

    @JvmField
    var foreground = false
    private var startedActivities = 0

    fun hasForegroundActivity(): Boolean = startedActivities > 0

    fun onForegroundChanged(isForeground: Boolean) {
        if (running) listener?.onVisibilityChanged(isForeground)
    }

    private fun update() {
        val now = hasForegroundActivity()
        if (now != foreground) {
            foreground = now
            onForegroundChanged(now)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) { startedActivities++; update() }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) { if (startedActivities > 0) startedActivities--; update() }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** Delay before the viewability tracker's next pass, in units of 100 ms. */
class DelayScheduler(val delay: Int)

/** Every live OM session of the process. */
class ViewRegistry {
    @JvmField
    val sessions = java.util.concurrent.CopyOnWriteArrayList<AdSession>()

    @JvmField
    val obstructions = java.util.concurrent.CopyOnWriteArrayList<FriendlyObstruction>()

    companion object {
        @JvmField
        val registry = ViewRegistry()

        @JvmField
        val shared = registry

        @JvmField
        val instance: ViewRegistry? = registry
    }
}

/** Where AdUtils.injectScript may place the OM script. */
object ScriptInjector {
    @JvmField val HEAD_START: Pattern = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val HEAD_END: Pattern = Pattern.compile("</head>", Pattern.CASE_INSENSITIVE)
    @JvmField val BODY_START: Pattern = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val BODY_END: Pattern = Pattern.compile("</body>", Pattern.CASE_INSENSITIVE)
    @JvmField val HTML_START: Pattern = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE)
    @JvmField val HTML_END: Pattern = Pattern.compile("</html>", Pattern.CASE_INSENSITIVE)
    @JvmField val FIRST_TAG: Pattern = Pattern.compile("<[A-Za-z]")

    private fun inComment(index: Int, ranges: Array<IntArray>) = ranges.any { index >= it[0] && index <= it[1] }

    private fun firstMatch(html: String, pattern: Pattern, ranges: Array<IntArray>): java.util.regex.MatchResult? {
        val m = pattern.matcher(html)
        while (m.find()) {
            if (!inComment(m.start(), ranges)) return m.toMatchResult()
        }
        return null
    }

    /** Puts the script right after the first match outside comments; false when there is none. */
    fun injectAfter(html: String, builder: StringBuilder, pattern: Pattern, script: String, ranges: Array<IntArray>): Boolean {
        val m = firstMatch(html, pattern, ranges) ?: return false
        builder.append(html, 0, m.end()).append(script).append(html, m.end(), html.length)
        return true
    }

    /** Puts the script right before the first match outside comments; false when there is none. */
    fun injectBefore(html: String, builder: StringBuilder, pattern: Pattern, script: String, ranges: Array<IntArray>): Boolean {
        val m = firstMatch(html, pattern, ranges) ?: return false
        builder.append(html, 0, m.start()).append(script).append(html, m.start(), html.length)
        return true
    }
}

// ---- OM manager --------------------------------------------------------------------------------------------------

/** Hands out the media events of the current session for a signal. */
class OmTracker {
    var wrapper: OmSessionWrapper? = null

    fun eventsFor(what: String): OmAdEvents? = wrapper?.adEvents(what)
}

/** Owns OM setup for the SDK: partner, OM JS version, whether OM is on in the config. */
class OmManager(val appContext: Context, val sessionProvider: Any?, val omTracker: OmTracker, pendingRef: AtomicReference<*>) {
    @Suppress("UNCHECKED_CAST")
    val adConfigRef: AtomicReference<AdConfig?> = pendingRef as AtomicReference<AdConfig?>
    private val initializer by lazy { OmSdkInitializer(this) }

    fun prepare() {
        if (isEnabled()) initializer.initialize()
    }

    fun reset() {
        omTracker.wrapper = null
    }

    fun getSdkVersion(): String = "1.4.9-Chartboost"

    fun isEnabled(): Boolean = adConfigRef.get()?.verificationConfig?.isEnabled ?: false

    companion object {
        @JvmStatic
        fun getPartner(): Partner = Partner("Chartboost", "9.7.0")
    }
}

// ---- renderer, loader, bridge ---------------------------------------------------------------------------------

/** Posts work to the UI thread. */
open class UiPoster(private val handler: Handler = Handler(Looper.getMainLooper())) {
    fun handler(): Handler = handler

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }
}

class ViewPoster(val handler: Handler)

class UrlParser

interface CommandListener

interface JsCallbacks

/** JS -> native commands the ad's bridge answers, by their JS function name. */
enum class NativeCommand(val template: String) {
    CB_VIEW_STATUS("getParameters"),
    GET_MAX_SIZE_CONTAINER("getMaxSize"),
    GET_SIZE_CONTAINER("getScreenSize"),
    CB_GET_MAX_POSITION("getDefaultPosition"),
    CB_GET_POSITION("getCurrentPosition"),
    CB_ORIENTATION("getOrientationProperties"),
    GET_AD_ASSET_URL("getAssetUrl"),
    PAUSE_VIDEO_AD("pauseVideo"),
    GET_HORZ_SAFE_AREA_INSETS("getSafeAreaInsets"),
    CB_INIT_COMPLETE("initComplete"),
    OPEN("open"),
    CB_CLOSE_END_CARD("closeEndCard"),
    STOP_VIDEO_AD("stopVideo"),
    FULL_SCREEN("fullscreen"),
    EXPAND("expand"),
    CHECK_HTTP_URL("checkUrl"),
    OPEN_URL("openUrl"),
    CHECKMRAIDESCAPECODE("checkEscapeCode"),
    RESIZE("resize"),
    OPEN_EC_VIDEO_PAYLOAD("openVideo"),
    CB_USECUSTOMCLOSE("useCustomClose"),
    OPEN_VPAID("openVpaid"),
    CHECK_PAUSED("paused"),
    CHECK_DURATION("duration"),
    CHECK_VOLUME("volume"),
    IS_LINEAR("linear"),
    ADD_TO_CALENDAR("addToCalendar"),
    CHECK_VPAID_INTERAC("vpaidInteraction"),
    CHECK_CURRENT_TIME("currentTime"),
    GET_VAST_METADATA("vastMetadata"),
    PLAY_VIDEO_AD("playVideo"),
    AD_CLOSE("adClose"),
    CLOSE("close"),
    BANNER_DESTROY("destroy");

    companion object {
        @JvmField
        val commands: Map<String, NativeCommand> = values().associateBy { it.template }
    }
}

/** Sizes and positions the bridge reports, in dp. */
class AdSizeState {
    var maxContainerWidth = 0
    var maxContainerHeight = 0
    var containerWidth = 0
    var containerHeight = 0
    var maxPositionX = 0
    var maxPositionY = 0
    var maxPositionWidth = 0
    var maxPositionHeight = 0
    var positionX = 0
    var positionY = 0
    var positionWidth = 0
    var positionHeight = 0
    var forceOrientation = -1
    var allowOrientationChange = true
    var view: android.view.View? = null

    /** Reads the current and maximum position from the ad view and its root. */
    fun updatePositions() {
        val v = view ?: return
        val loc = IntArray(2)
        v.getLocationInWindow(loc)
        positionX = loc[0]; positionY = loc[1]; positionWidth = v.width; positionHeight = v.height
        val root = v.rootView
        maxPositionX = 0; maxPositionY = 0; maxPositionWidth = root.width; maxPositionHeight = root.height
    }
}

class RendererState(val adUnit: AdUnit, val adSize: AdSizeState = AdSizeState())

class ResponderView(val state: RendererState)

/** The ad's view protocol: load state, timeout reporting and closing. */
open class AdSize2(val context: Context, val videoTracker: OmVideoTracker, val viewController: ViewController, val poster: ViewPoster) {
    @JvmField
    var files: AdFiles = AdFiles(AssetStore(null))

    @JvmField
    var baseUrl: String? = null

    @JvmField
    var template: String? = null
    var loadStartTime = 0L
    var originalOrientation = 0
    var isLoaded = false
    val reported = ArrayList<Pair<FinishStatus, String>>()

    fun reportEvent(status: FinishStatus, message: String) {
        reported.add(status to message)
    }

    companion object {
        /** The JSON the bridge returns for a position. */
        @JvmStatic
        fun formatPosition(x: Int, y: Int, width: Int, height: Int): String =
            JSONObject().put("x", x).put("y", y).put("width", width).put("height", height).toString()
    }
}

/** Closes or dismisses the ad's view. */
open class ViewController {
    var closed = false

    open fun closeView() {
        closed = true
    }

    open fun dismiss() {
        closed = true
    }
}

interface AdLoader

interface AdRenderer

interface ApiCallbackSender

class AdApiCallbackSender(val handler: Handler) : ApiCallbackSender

interface AndroidVersionFactoryInterface : () -> Int

object AndroidVersion : () -> Int {
    override fun invoke(): Int = android.os.Build.VERSION.SDK_INT
}

interface WrapperFramework

/** Loads an ad for a request; here a load completes at once with an ad unit for the request's location. */
class AdLoaderApi(val kind: String) {
    /**
     * The callback runs on the calling thread before load returns, and nothing is requested over
     * the network, unlike the SDK, which fetches the ad from its server. The ad unit's adId is
     * built from kind and System.nanoTime(), for example "openrtb-123456789". All its other fields
     * keep their defaults: empty creative and impressionId, no assets and reward 0.
     */
    fun load(params: LoadParams, callback: (LoadResult) -> Unit) {
        val request = params.appRequest
        callback(LoadResult(request, AdUnit(request.location, "$kind-${System.nanoTime()}"), null))
    }
}

open class AdUnitLoader(val eventTracker: EventTracker) : AdLoader {
    val openRtbLoader = AdLoaderApi("openrtb")
    val adGetLoader = AdLoaderApi("adget")
    val isDownloading = AtomicBoolean(false)
    val results = ArrayList<Pair<AppRequest, Any>>()

    fun notifyDownloadResult(request: AppRequest, result: DownloadResult) {
        results.add(request to result)
        isDownloading.set(false)
    }

    fun notifyError(request: AppRequest, error: ErrorType) {
        results.add(request to error)
    }
}

/** Takes a load result back to the request and the loader (kinds 1 and 3: the two argument orders). */
class LoadResultHandler(private val a: Any, private val b: Any, private val kind: Int) : (LoadResult) -> Unit {
    override fun invoke(result: LoadResult) {
        val request = (if (kind == 3) a else b) as AppRequest
        val loader = (if (kind == 3) b else a) as AdUnitLoader
        request.adUnit = result.adUnit
        if (result.adUnit != null) loader.notifyDownloadResult(request, DownloadResult.FINISH_SUCCESS)
        else loader.notifyError(request, ErrorType.ASSETS_DOWNLOAD_FAILURE)
    }
}

open class AdUnitLoaderBase(
    val adUnitLoader: AdLoader,
    val adUnitRenderer: AdRenderer,
    val sdkConfig: AtomicReference<*>,
    val backgroundExecutorService: ScheduledExecutorService,
    val adApiCallbackSender: ApiCallbackSender,
    val session: SessionState,
    val base64Wrapper: Base64Wrapper,
    val eventTracker: EventTracker,
    val androidVersion: () -> Int,
)

/** The ad and the callback its show reports to, with the UI poster they go through. */
open class AdUnitBase(
    adUnitLoader: AdLoader,
    adUnitRenderer: AdRenderer,
    sdkConfig: AtomicReference<*>,
    backgroundExecutor: ScheduledExecutorService,
    adApiCallbackSender: ApiCallbackSender,
    session: SessionState,
    wrapper: WrapperFramework,
    eventTracker: EventTracker,
    androidVersion: () -> Int,
) {
    var ad: Any? = null
    var adCallback: Any? = null
    val uiDispatcher = UiPoster()
    var lastLoadError: Pair<ads.error.ImpressionError, String?>? = null

    fun onAdFailToLoad(error: ads.error.ImpressionError, location: String?) {
        lastLoadError = error to location
    }

    open fun onPlayerEvent(location: String) {}
}

/** Renders an ad: answers the bridge from its state; a shown ad reports shown, then dismissed. */
open class AdUnitRenderer : AdRenderer, CommandListener, ImpressionCallback {
    var adUnitBase: AdUnitBase? = null
    var responderView: ResponderView? = null
    val warnings = ArrayList<String>()
    val commands = ArrayList<String>()
    val shown = ArrayList<String>()

    fun onWarning(message: String) {
        warnings.add(message)
    }

    fun onError(request: AppRequest, error: ads.error.AdErrorType) {
        warnings.add("${request.location}: $error")
    }

    /** A bridge action or query reached the renderer. */
    fun onCommand(name: String, args: JSONObject?) {
        commands.add(name)
        Log.d("AdUnitRenderer", "bridge command $name $args")
    }

    fun show(request: AppRequest) {
        // Nothing is displayed, and neither the AdUnitBase's adCallback nor the UI poster is used.
        // A real show puts the ad on screen and reports the dismissal only after the ad is closed;
        // here the show adds only the two strings, one after the other in the same call.
        shown.add("shown:${request.location}")
        shown.add("dismissed:${request.location}")
    }

    override fun trackClickEvent(type: ImpressionEventType, message: String) {
        commands.add("click:$type")
    }

    override fun getAdCallbacks(): AdCallbackDispatcher? = null
    override fun getImpressionTracker(): ImpressionTracker? = null
    override fun getAdType(): AdDisplayType = AdDisplayType.DISMISSIBLE
    override fun getViewController(): Any? = null
}

private val bridgeActionNames = arrayOf(
    "checkUrl", "paused", "duration", "volume", "linear", "addToCalendar", "vpaidInteraction",
    "currentTime", "adClose", "close", "destroy", "pauseVideo", "safeAreaInsets", "initComplete", "open", "closeEndCard",
)

private val bridgeArgsActionNames = arrayOf(
    "fullscreen", "expand", "openUrl", "checkEscapeCode", "resize", "openVideo", "useCustomClose", "openVpaid",
    "assetUrl", "vastMetadata", "playVideo",
)

/** A bridge command without arguments, run on the UI thread; kind picks which. */
class BridgeAction(val bridge: NativeBridgeCommand, val kind: Int) : Runnable {
    override fun run() {
        (bridge.listener as? AdUnitRenderer)?.onCommand(bridgeActionNames.getOrElse(kind) { "action$kind" }, null)
    }
}

/** A bridge command with its JSON arguments, run on the UI thread; kind picks which. */
class BridgeArgsAction(val bridge: NativeBridgeCommand, val args: JSONObject?, val kind: Int) : Runnable {
    override fun run() {
        (bridge.listener as? AdUnitRenderer)?.onCommand(bridgeArgsActionNames.getOrElse(kind) { "argsAction$kind" }, args)
    }
}

object StaticBridgeAction : Runnable {
    override fun run() {
        Log.d("NativeBridgeCommand", "stopVideo")
    }
}

/** Tells the publisher's callback of a reward on the UI thread. */
class RewardCallbackRunnable(val adCallback: Any?, val ad: Any?, val location: String, val reward: Int) : Runnable {
    override fun run() {
        // In this stub the reward is only logged, and adCallback and ad are never used. In the
        // SDK, the publisher's rewarded callback is told that the reward was earned.
        Log.d("RewardCallback", "reward $reward at $location")
    }
}

data class VideoCompleteParams(
    val location: String,
    val adId: String,
    val cgn: String,
    val reward: Int,
    val currencyName: String,
    val playbackTime: Float?,
    val totalTime: Float?,
)

class AppRequestHandler(val assetStore: AssetStore)

interface AssetDownloadListener {
    fun onDownloadFinished(success: Boolean)

    /** Whether the view the download is for is visible (SetFlagRunnable); nothing to do by default. */
    fun onVisibilityChanged(isVisible: Boolean) {}
}

typealias ViewReadiness = AdLoadResult

// ---- clicks and impressions ---------------------------------------------------------------------------------------

typealias MediaType = ImpressionMediaType

enum class ImpressionEventType { SUCCESS, FAILURE, INVALID_URL_ERROR }

enum class ImpressionState { LOADING, LOADED, DISPLAYED, DISMISSING, DISMISSED }

enum class AdDisplayType { DISMISSIBLE, NON_DISMISSIBLE }

class ImpressionTracker {
    var state = ImpressionState.LOADING
    var clicked = false
    var callbacksPrepared = 0

    fun markClicked() {
        clicked = true
    }

    fun prepareForCallback() {
        callbacksPrepared++
    }
}

/** The publisher's ad, its callback and the poster callbacks go through. */
class AdCallbackDispatcher(val ad: Any?, val callback: Any?, val uiPoster: UiPoster) {
    val tracked = ArrayList<String>()

    fun trackEvent(type: ImpressionEventType, message: String, impressionId: String) {
        tracked.add("$type:$impressionId:$message")
    }
}

interface ClickTrackingListener {
    fun onTrackingSuccess(message: String)
    fun onTrackingFailure(message: String)
}

open class ClickTracking : ClickTrackingListener {
    override fun onTrackingSuccess(message: String) {
        Log.d("ClickTracking", message)
    }

    override fun onTrackingFailure(message: String) {
        Log.w("ClickTracking", message)
    }
}

interface ImpressionClickCallback

interface AdUnitRendererImpressionCallback

interface ViewProtocol

class AdTypeTraits(val adType: AdType)

class OpenMeasurementImpressionCallback(var omTracker: OmTracker?)

interface ImpressionClickActions {
    fun onClickFailure(error: errors.ClickFailure, url: String?)
    fun handleClick(shouldDismiss: Boolean?, impressionState: ImpressionState): Boolean
    fun openClickUrl(cbUrl: CbUrl)
    fun onClickBeforeLoad(cbUrl: CbUrl)
    fun sendClickRequest(location: String, playbackTime: Float?, totalDuration: Float?)
    fun resetClick()
    fun trackUrl(cbUrl: CbUrl)
    fun onClickSuccess()
}

/** Whether an app on the device can open a url. */
class IntentResolver(val context: Context) {
    fun canOpenUrl(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return try {
            Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(context.packageManager) != null
        } catch (e: Exception) {
            false
        }
    }
}

/** Opens a click url; returns why it failed, or null when opened. */
class UrlResolver(val context: Context) {
    fun openUrl(url: String?, clickPreference: ClickPreference, tracking: ClickTrackingListener): errors.ClickFailure? {
        if (url.isNullOrEmpty()) return errors.ClickFailure.URI_INVALID
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            if (intent.resolveActivity(context.packageManager) == null) return errors.ClickFailure.URI_UNRECOGNIZED
            context.startActivity(intent)
            tracking.onTrackingSuccess(url)
            null
        } catch (e: Exception) {
            tracking.onTrackingFailure("$url: $e")
            errors.ClickFailure.INTERNAL
        }
    }
}

/** Tells the impression callback that a click failed. */
class ClickErrorAction(val url: String?, val failure: errors.ClickFailure, val handler: ImpressionClickActions) : (ImpressionClickCallback) -> Unit {
    override fun invoke(callback: ImpressionClickCallback) {
        handler.onClickFailure(failure, url)
    }
}

/** Tells the impression callback that a click went through (kind 2). */
class ImpressionAction(val kind: Int, val handler: ImpressionClickActions, val url: String?) : (ImpressionClickCallback) -> Unit {
    override fun invoke(callback: ImpressionClickCallback) {
        handler.onClickSuccess()
    }
}

// ---- web views ---------------------------------------------------------------------------------------------------

typealias CbWebView = AdContent

typealias EventTrackerApi = EventTracker

enum class InfoIconPosition { TopLeft, TopRight, BottomLeft, BottomRight }

class InfoIconConfig(
    val imageUrl: String,
    val clickthroughUrl: String,
    val position: InfoIconPosition,
    val margin: DoubleSize,
    val padding: DoubleSize,
    val size: DoubleSize,
)

/** Base of the SDK's ad views: a container holding the ad's web view. */
open class WebViewBase(context: Context) : RelativeLayout(context) {
    @JvmField
    var webViewContainer: RelativeLayout? = null
    var webView: CbWebView? = null

    fun getWebViewContainer(): RelativeLayout? = webViewContainer

    open fun destroy() {
        webView?.destroy()
        webView = null
        removeAllViews()
    }
}

object WebChromeClientFactory : (ViewGroup) -> WebChromeClient {
    override fun invoke(container: ViewGroup): WebChromeClient = WebChromeClient()
}

object WebViewSetup {
    var initialized = false

    fun initialize(context: Context) {
        initialized = true
    }
}

/** Marks the view loaded when its page finishes; errors are tracked. */
class CbWebViewClient(val callback: ViewLifecycleHelper, val eventTracker: EventTracker) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        callback.view.isLoaded = true
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        eventTracker.sendEvent(TrackEvent(FinishStatus.FINISH_FAILURE, description ?: "web view error"))
    }
}

/** Downloads the info icon image and shows it in the icon view. */
class InfoIconLoader(val owner: InfoIconView, val iconView: ImageView, val url: String?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val target = url ?: return
        val bitmap: Bitmap? = withContext(Dispatchers.IO) { image.CbImageDownloader().download(target) }
        if (bitmap != null) {
            iconView.setImageBitmap(bitmap)
            iconView.visibility = android.view.View.VISIBLE
        }
    }
}

/** Clears the owner's running download when it completes (kind 1: the info icon). */
class DownloadCallback(val owner: InfoIconView, val kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        owner.infoIconDownloadJob = null
    }
}

// ---- start-up helpers ---------------------------------------------------------------------------------------------

class ProviderInstallerHelper(val context: Context, val handler: Handler) {
    val tag = "ProviderInstallerHelper"
}

object StorageUtils {
    fun directorySize(dir: File?): Long = dir?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}

// ---- the rest of the dependency graph -----------------------------------------------------------------------------

object TimeSourceProvider : () -> Any {
    override fun invoke(): Any = TimeSource()
}

object IdGeneratorProvider : () -> Any {
    override fun invoke(): Any = java.util.UUID.randomUUID().toString()
}

object ThreadPoolProvider : () -> Any {
    override fun invoke(): Any = Executors.newFixedThreadPool(4)
}

object ClockProvider : () -> Any {
    override fun invoke(): Any = TimeSource()
}

/** Builds the application component's services (kind picks which). */
class VideoComponentFactory(val components: VideoComponents, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> VideoRepositoryType.CACHED
        1 -> DefaultEventTracker()
        2 -> VideoRepository(components.getCache(), VideoCachePolicy(), components.getPlayerHolder(), components.getBridge(), TempFileFactory(), Executors.newSingleThreadScheduledExecutor())
        3 -> AssetStore(null)
        4 -> WebViewSetup
        5 -> FileCache(null)
        else -> NetworkService()
    }
}

/** Builds services that need two components (kind 2: the request factory, 0: the scheduler). */
class ComponentBuilder(val kind: Int, val first: Any, val components: VideoComponents, val third: Any) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> (first as ExecutorHolder).sdkLazy.value
        else -> {
            val android = ChartboostDependencyContainer.instance.dependencies.androidComponent() as AndroidComponentImpl
            RequestFactory(
                android.context, Identity(android.context, null), components.getPlayerHolder(),
                components.getPendingRef() as AtomicReference<AdConfig>, android.sharedPreferences(), TimeSource(),
                CarrierBuilder(), SessionState(android.sharedPreferences()),
                PrivacyApi(PrivacyStorage(android.sharedPreferences())), null,
                DeviceBodyFieldsFactory(android.context, android.displayProvider, android.appDisplay),
            )
        }
    }
}

/** Builds the request dispatcher of the graph. */
class CacheComponentFactory(val executors: ExecutorHolder, val components: VideoComponents, val android: StateListener, val tracker: TrackerComponent, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        val component = android as AndroidComponent
        return RequestDispatcher(
            executors.getBackgroundExecutor(), SdkConfigHolder(components.getPendingRef()), components.getPlayerHolder(),
            TimeSource(), component.handler(), Executors.newFixedThreadPool(2), tracker.privacy(),
        )
    }
}

open class ComponentProvider(val kind: Int, val first: Any?, val second: Any?) : () -> Any {
    override fun invoke(): Any = when (kind) {
        5 -> OmManager((first as AndroidComponent).context, null, OmTracker(), (second as ApplicationComponent).getPendingRef())
        else -> this
    }
}

class ComponentInitializer(androidComponent: StateListener, val applicationComponent: ApplicationComponent, val trackerComponent: TrackerComponent) :
    ComponentProvider(0, androidComponent, applicationComponent)

class DependencyProvider(val owner: Any, val kind: Int) : () -> Any {
    override fun invoke(): Any = DeferredAction(owner, kind).invoke() ?: Unit
}

class TrackingSerializer {
    fun serialize(event: TrackEvent): String = JSONObject().put("name", event.eventName.toString()).put("message", event.message).toString()
}

class TrackingStorage(val preferences: SharedPreferences, val serializer: TrackingSerializer)

class TrackingDispatcher(val dispatcher: RequestDispatcher, val storage: TrackingStorage, val eventTracker: EventTracker)

/** Lazily builds the tracker of the privacy component (kind 3). */
class PrivacyLazyInit(val kind: Int, val privacyApi: Lazy<Any>, val registry: ComponentRegistry, val application: Lazy<Any>) : () -> Any {
    override fun invoke(): Any = DefaultEventTracker()
}

/** Reads a component's value (kind 0: the Android component, 1: the application component). */
class SimpleLazyInit(val source: Lazy<Any>, val kind: Int) : () -> Any {
    override fun invoke(): Any = source.value
}

class ComponentSettings

internal class AdComponents(
    val context: Context,
    val handler: Handler,
    val adType: AdType,
    val componentHolder: ComponentHolder,
    val dependencies: LazyDependencies,
    val adConfig: AdConfig,
    val settings: ComponentSettings,
    val executor: ScheduledExecutorService,
)

class EnvironmentComponent(val context: Context, val sessionProviderLazy: Lazy<Any>, val omTrackerLazy: Lazy<Any>)

interface AdViewHost {
    fun onViewError(error: ad.display.DisplayError)
}

class TreeSetProvider(val factory: () -> Any)

class SdkHolder(val component: ApplicationComponent) {
    fun applicationComponent(): Any = component
}

class SdkComponentHolder(val sdk: SdkHolder)

class CacheFactoryHolder(val cacheDataSourceFactory: com.google.android.exoplayer2.upstream.DataSource.Factory)

// ---- media players --------------------------------------------------------------------------------------------

interface VideoPlayerCallbacks {
    fun onVideoCompleted()
}

open class MediaPlayerController(val player: android.media.MediaPlayer?) {
    var listener: Any? = null
    val currentPosition: Int get() = player?.currentPosition ?: 0
    var prematureCompletions = 0

    fun onPrematureCompletion() {
        prematureCompletions++
    }
}

open class VideoPlayer(val player: android.media.MediaPlayer?) {
    var playing = false

    fun stop() {
        playing = false
        try {
            player?.stop()
        } catch (e: IllegalStateException) {
            Log.w(VideoPlayerLog.TAG, "stop: $e")
        }
    }
}
