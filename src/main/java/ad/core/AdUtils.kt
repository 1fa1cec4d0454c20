/*
 * Shared static helpers for the ad layer, plus three abstract lifecycle methods for subclasses.
 * initialize must run first: it stores the application context, UI mode and window services and
 * display density, registers an HDMI plug receiver and lifecycle callbacks, and starts the
 * viewability clock. A shared guard makes later calls return early. The other helpers are
 * independent of each other: session and argument checks, hashing, network state, JSON building,
 * script injection into HTML, video surface sizing, progress polling and download listing.
 * logOmidError is the only logging helper that writes to Log.
 */
package ad.core

import android.app.ActivityManager
import android.app.Application
import android.app.UiModeManager
import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import app.mediation.test.MediationTestTask
import com.google.android.exoplayer2.offline.Download as DownloadRecord
import com.google.android.exoplayer2.offline.DownloadManager as DownloadController
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import platform.ErrorCooldownGuard
import receivers.SystemEventReceiver

abstract class AdUtils {
    companion object {
        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmField
        var level = 2

        /** HDMI output state kept by receivers.SystemEventReceiver: 1 external output plugged, 0 not. */
        @JvmField
        var outputState = 0

        /**
         * Shared by every caller; its initialized flag is what limits initialize to a single
         * setup.
         */
        @JvmField
        val initGuard = ErrorCooldownGuard()

        /**
         * The context is checked before the guard, so a null application context throws even on a
         * repeat call. The flag is set before any setup step, so if a later step throws, the
         * remaining steps are never retried.
         */
        fun initialize(context: Context) {
            val guard = initGuard
            val applicationContext = context.applicationContext
            requireNonNull(applicationContext, "Application Context cannot be null")
            if (guard.initialized) return
            guard.initialized = true

            val privacyManager = PrivacyManager.privacyManager()
            val prefs = DownloadNotificationPolicy(2)
            val handler = Handler()
            privacyManager.packageRemovalListener =
                PackageRemovalListener(handler, applicationContext, prefs, privacyManager)

            val callbacks = LifecycleCallbacks.instance
            if (applicationContext is Application) {
                applicationContext.registerActivityLifecycleCallbacks(callbacks)
            }

            uiModeManager = applicationContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager?
            DisplayInfo.density = applicationContext.resources.displayMetrics.density
            DisplayInfo.windowManager = applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager?

            val filter = IntentFilter(AudioManager.ACTION_HDMI_AUDIO_PLUG)
            val audioReceiver = SystemEventReceiver(1)
            applicationContext.registerReceiver(audioReceiver, filter)
            ContextHolder.instance.context = applicationContext.applicationContext

            // This block runs at most once, because enabled is set at its end and later passes
            // skip it.
            val vt = ViewabilityTracker.INSTANCE
            if (!vt.enabled) {
                val clock = vt.clock
                if (applicationContext is Application) {
                    applicationContext.registerActivityLifecycleCallbacks(clock)
                }
                clock.listener = vt
                clock.running = true
                val memInfo = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(memInfo)
                // The app counts as foreground if the process importance is FOREGROUND or the
                // clock already tracks a foreground activity. The result is stored on the clock,
                // passed to onForegroundChanged and copied to vt.visible, so all three start out
                // in agreement.
                val isForeground = memInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND ||
                        clock.hasForegroundActivity()
                clock.foreground = isForeground
                clock.onForegroundChanged(isForeground)
                vt.visible = clock.foreground
                vt.enabled = true
            }
        }

        fun checkSessionFinished(session: AdSession) {
            if (session.finished) {
                throw IllegalStateException("AdSession is finished")
            }
        }

        /**
         * The not-started check runs first, so a session that is both unstarted and finished
         * reports "not started".
         */
        fun checkSessionStarted(session: AdSession) {
            if (!session.started) {
                throw IllegalStateException("AdSession is not started")
            }
            checkSessionFinished(session)
        }

        fun requireNonNull(reference: Any?, message: String) {
            if (reference == null) throw IllegalArgumentException(message)
        }

        /**
         * Both null and "" throw, while a string of spaces passes.
         */
        fun requireNotEmpty(reference: String?, message: String) {
            if (TextUtils.isEmpty(reference)) throw IllegalArgumentException(message)
        }

        // The logging helpers below are intentionally no-ops.
        fun logDebug(tag: String, message: String) {
        }

        fun logInfo(tag: String, message: String) {
        }

        fun logError(tag: String, message: String) {
        }

        fun logDebugMsg(tag: String, message: String) = logDebug(tag, message)

        fun logInfoMsg(tag: String, message: String) = logInfo(tag, message)

        fun checkNotNull(reference: Any?, message: String) = requireNonNull(reference, message)

        fun logWarning(tag: String, message: String) {
        }

        fun logException(tag: String, message: String, exception: Exception) {
        }

        fun logOmidError(message: String, ex: Exception) {
            Log.e("OMIDLIB", message, ex)
        }

        /**
         * The digest is read as one unsigned BigInteger and printed in lowercase hex, padded to
         * twice the digest length. SHA-1 gives 20 bytes, so the format is "%040x", leading zero
         * bytes stay as zeros and the result is always 40 characters.
         */
        @Throws(NoSuchAlgorithmException::class)
        fun sha1Hex(text: String): String {
            val bytes = text.toByteArray(Charsets.UTF_8)
            return MessageDigest.getInstance("SHA-1").digest(bytes)
                .let { bytes -> "%0${bytes.size shl 1}x".format(BigInteger(1, bytes)) }
        }

        /**
         * Returns null for a null context, or when the lookup or the cast throws; the failure only
         * goes to the no-op logDebug.
         */
        fun getConnectivityManager(context: Context?): ConnectivityManager? {
            return context?.let {
                val cmResult = runCatching {
                    it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                }
                val exception = cmResult.exceptionOrNull()
                if (exception != null) {
                    logDebug("Chartboost", "Cannot retrieve connectivity manager: $exception")
                }
                cmResult.getOrNull()
            }
        }

        fun getActiveNetworkInfo(context: Context?): NetworkInfo? {
            return getConnectivityManager(context)?.let { cm ->
                val networkResult = runCatching { cm.activeNetworkInfo }
                val exception = networkResult.exceptionOrNull()
                if (exception != null) {
                    logDebug("Chartboost", "Cannot retrieve active network info: $exception")
                }
                networkResult.getOrNull()
            }
        }

        /**
         * The VALIDATED capability of the active network decides whenever capabilities can be
         * read. Only if they are null or the lookup throws does it fall back to
         * NetworkInfo.isConnected. For example, a connected network without validated internet
         * returns false even though isConnected is true.
         */
        fun isNetworkConnected(context: Context?): Boolean {
            val networkInfo = getActiveNetworkInfo(context)
            val capabilities = getConnectivityManager(context)?.let {
                val capabilitiesResult = runCatching { it.getNetworkCapabilities(it.activeNetwork) }
                val exception = capabilitiesResult.exceptionOrNull()
                if (exception != null) {
                    logDebug("Chartboost", "Cannot retrieve network capabilities: $exception")
                }
                capabilitiesResult.getOrNull()
            }
            return capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                ?: (networkInfo != null && networkInfo.isConnected)
        }

        /**
         * A missing or disconnected network and any transport other than Wi-Fi or mobile give
         * UNKNOWN. Mobile maps by subtype: LTE gives CELLULAR_4G, and a subtype not listed gives
         * CELLULAR_UNKNOWN.
         */
        fun getConnectionType(context: Context?): ConnectionType {
            val networkInfo = getActiveNetworkInfo(context)
            return if (networkInfo != null && networkInfo.isConnected) {
                when (networkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> ConnectionType.WIFI
                    ConnectivityManager.TYPE_MOBILE -> {
                        when (networkInfo.subtype) {
                            TelephonyManager.NETWORK_TYPE_EDGE -> ConnectionType.CELLULAR_2G
                            TelephonyManager.NETWORK_TYPE_NR -> ConnectionType.CELLULAR_5G
                            TelephonyManager.NETWORK_TYPE_LTE -> ConnectionType.CELLULAR_4G
                            TelephonyManager.NETWORK_TYPE_CDMA,
                            TelephonyManager.NETWORK_TYPE_GPRS,
                            TelephonyManager.NETWORK_TYPE_IDEN,
                            TelephonyManager.NETWORK_TYPE_1xRTT -> ConnectionType.CELLULAR_2G
                            TelephonyManager.NETWORK_TYPE_UMTS,
                            TelephonyManager.NETWORK_TYPE_EHRPD,
                            TelephonyManager.NETWORK_TYPE_EVDO_0,
                            TelephonyManager.NETWORK_TYPE_EVDO_A,
                            TelephonyManager.NETWORK_TYPE_EVDO_B,
                            TelephonyManager.NETWORK_TYPE_HSDPA,
                            TelephonyManager.NETWORK_TYPE_HSPA,
                            TelephonyManager.NETWORK_TYPE_HSPAP,
                            TelephonyManager.NETWORK_TYPE_HSUPA -> ConnectionType.CELLULAR_3G
                            else -> ConnectionType.CELLULAR_UNKNOWN
                        }
                    }
                    else -> ConnectionType.UNKNOWN
                }
            } else {
                ConnectionType.UNKNOWN
            }
        }

        fun getAppContext(): Context {
            val component = ChartboostDependencyContainer.instance.dependencies.androidComponent() as AndroidComponent
            return component.context.applicationContext
        }

        fun getChartboostComponent(): EventTracker {
            val registry = ChartboostDependencyContainer.instance.dependencies.componentRegistry() as ComponentRegistry
            return registry.privacy()
        }

        /**
         * From API 33 the PackageInfoFlags overload is used, and older levels use int flags. Any
         * exception, such as an unknown package name, yields "".
         */
        fun getPackageVersionName(pm: PackageManager, packageName: String): String {
            return try {
                val info = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_META_DATA.toLong()))
                } else {
                    pm.getPackageInfo(packageName, PackageManager.GET_META_DATA)
                }
                info.versionName
            } catch (e: Exception) {
                logException("Request Body", "Exception raised getting package manager object", e)
                ""
            }
        }

        /**
         * Maps a fraction to 0 through 5: exactly 0 gives 0, then there are quarter-wide bands up
         * to 1. For example, 0.3 is not below 0.25 but is below 0.50, so it returns 2; 1.0 and
         * above give 5, and negative values give 1.
         */
        fun getBucket(vastDuration: Float): Int {
            return if (vastDuration == 0.0f) 0
            else if (vastDuration < 0.25) 1
            else if (vastDuration < 0.50) 2
            else if (vastDuration < 0.75) 3
            else if (vastDuration < 1.0f) 4
            else 5
        }

        @Throws(IOException::class)
        fun copyStream(inputStream: InputStream, outputStream: OutputStream) {
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
        }

        fun createPair(value: Any?, key: String?): MediationTestTask {
            return MediationTestTask(14, key, value)
        }

        /**
         * Wraps js in a script tag and tries these anchors in order: after HEAD_START, before
         * HEAD_END, after BODY_START, before BODY_END, after HTML_START, before HTML_END, then
         * before FIRST_TAG. The first anchor that succeeds wins; if none does, the script is
         * prepended to the HTML.
         */
        fun injectScript(js: String?, html: String): String {
            val script = "<script type=\"text/javascript\">$js</script>"
            requireNotEmpty(html, "HTML is null or empty")
            // Collect the ranges of HTML comments so the script is never placed inside one.
            val commentRanges = ArrayList<IntArray>()
            val length = html.length
            var index = 0
            while (index < length) {
                val start = html.indexOf("<!--", index)
                // Each range runs from the "<!--" position to where "-->" starts. For "<!--x-->"
                // the range is [0,5] and scanning resumes at 8, just past the closing marker.
                if (start >= 0) {
                    val end = html.indexOf("-->", start)
                    if (end >= 0) {
                        commentRanges.add(intArrayOf(start, end))
                        index = end + 3
                        continue
                    }
                    // An unclosed comment is treated as running to the end of the text, which also
                    // ends the scan.
                    commentRanges.add(intArrayOf(start, length))
                }
                index = length
            }
            val ranges = commentRanges.toTypedArray()
            // Capacity covers the HTML, the script and some slack. The same builder and comment
            // ranges go to each attempt until one succeeds.
            val builder = StringBuilder(html.length + script.length + 16)
            return if (ScriptInjector.injectAfter(html, builder, ScriptInjector.HEAD_START, script, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.HEAD_END, script, ranges)
                || ScriptInjector.injectAfter(html, builder, ScriptInjector.BODY_START, script, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.BODY_END, script, ranges)
                || ScriptInjector.injectAfter(html, builder, ScriptInjector.HTML_START, script, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.HTML_END, script, ranges)
                || ScriptInjector.injectBefore(html, builder, ScriptInjector.FIRST_TAG, script, ranges)
            ) {
                builder.toString()
            } else {
                script + html
            }
        }

        /**
         * Each pair's first is the key and its second is the value. A first that is neither a
         * String nor null fails the cast with ClassCastException, which putJsonSafely cannot
         * catch.
         */
        fun buildJsonObject(vararg pairs: MediationTestTask): JSONObject {
            val json = JSONObject()
            for (pair in pairs) {
                putJsonSafely(json, pair.first as String?, pair.second)
            }
            return json
        }

        /**
         * A JSONException from put, for example a null key or a non-finite number, is swallowed
         * and that entry is skipped.
         */
        fun putJsonSafely(json: JSONObject, key: String?, value: Any?) {
            try {
                json.put(key, value)
            } catch (e: JSONException) {
                logInfo("CBJSON", "put ($key)" + e.toString())
            }
        }

        /**
         * The fields are added to the payload object itself, so the caller's JSONObject changes
         * too. If a put fails, the string holds whatever fields were added before the failure.
         */
        fun buildErrorJson(payload: JSONObject, error: String, response: String): String {
            return payload.apply {
                try {
                    put("error", error)
                    put("response", response)
                } catch (e: Exception) {
                    val tag = EventLog.TAG
                    logError(tag, "Cannot create error json for the event: $e")
                }
            }.toString()
        }

        fun getUrlPath(urlString: String): String {
            var path = ""
            if (urlString.isNotEmpty()) {
                val uri = Uri.parse(
                    if (urlString.startsWith("https://") || urlString.startsWith("http://"))
                        urlString
                    else
                        "https://$urlString"
                )
                path = uri?.pathSegments?.joinToString("_") ?: ""
            }
            return path
        }

        /**
         * Fits the view inside the parent, keeping the video's aspect ratio, and centers it. If
         * the parent is relatively wider, the height fills and the width shrinks; otherwise the
         * width fills. For example, parent 1000x500 and video 640x480 give ratios 1.5625 and 1.04,
         * so the view is 666x500. Layout params that are not FrameLayout.LayoutParams leave the
         * view unchanged.
         */
        fun fitSurfaceView(mediaPlayerView: SurfaceView?, videoWidth: Int, videoHeight: Int, parentWidth: Int, parentHeight: Int) {
            if (mediaPlayerView != null) {
                val widthRatio = parentWidth / videoWidth.toFloat()
                val heightRatio = parentHeight / videoHeight.toFloat()
                val videoAspectRatio = videoWidth / videoHeight.toFloat()
                val layoutParams = mediaPlayerView.layoutParams as? FrameLayout.LayoutParams
                var params: ViewGroup.LayoutParams? = null
                if (layoutParams != null) {
                    when {
                        widthRatio > heightRatio -> {
                            layoutParams.width = (parentHeight * videoAspectRatio).toInt()
                            layoutParams.height = parentHeight
                        }
                        else -> {
                            layoutParams.width = parentWidth
                            layoutParams.height = (parentWidth / videoAspectRatio).toInt()
                        }
                    }
                    layoutParams.gravity = Gravity.CENTER
                    params = layoutParams
                }
                if (params != null) mediaPlayerView.layoutParams = params
            }
        }

        /**
         * A coroutine starts only when no job is stored, so repeated calls share one loop, and a
         * new loop can start only after the field is reset to null.
         */
        fun startProgressUpdate2(player: PlaybackProgress) {
            val tag = ProgressLog.TAG
            logDebug(tag, "startProgressUpdate()")
            if (player.mPlaybackPositionNotificationJob == null) {
                player.mPlaybackPositionNotificationJob = CoroutineScope(player.coroutineDispatcher).launch {
                    // Reports the playback progress every 500 ms while the job is active.
                    while (isActive) {
                        player.updateProgress()
                        delay(500L)
                    }
                }
            }
        }

        /**
         * Passing no states asks the index for downloads in every state. The cursor is advanced
         * one position at a time, each record is wrapped, and the cursor is closed once it can't
         * move further, so an empty index gives an empty list.
         */
        fun getAllDownloads(controller: DownloadController): ArrayList<DownloadWrapper> {
            val stateMask = intArrayOf()
            val states = controller.downloadIndex.getDownloads(*stateMask)
            val downloads = ArrayList<DownloadWrapper>()
            while (true) {
                val cursor = states
                if (!cursor.moveToPosition(cursor.position + 1)) {
                    cursor.close()
                    return downloads
                }
                val record = cursor.download
                val data = wrapDownload(record)
                downloads.add(data)
            }
        }

        fun wrapDownload(download: DownloadRecord): DownloadWrapper {
            return DownloadWrapper(download)
        }

        /**
         * Walks one level per key with optJSONObject. A missing key or a non-object value yields
         * null and ends the walk, and passing no keys returns json itself. For example, keys a
         * then b on {"a":{"b":{}}} return the inner empty object.
         */
        fun getNestedJsonObject(json: JSONObject?, vararg keys: String): JSONObject? {
            var current = json
            for (key in keys) {
                if (current == null) break
                current = current.optJSONObject(key)
            }
            return current
        }

        /**
         * The first matching check wins, so a detached view reports notAttached whatever its
         * visibility. Null means the view is attached, VISIBLE and has alpha other than 0.
         */
        fun getViewVisibilityIssue(view: View): String? {
            var reason: String? = "viewNotVisible"
            when {
                !view.isAttachedToWindow -> reason = "notAttached"
                view.visibility == View.GONE -> reason = "viewGone"
                view.visibility == View.INVISIBLE -> reason = "viewInvisible"
                view.visibility == View.VISIBLE && view.alpha == 0.0f -> reason = "viewAlphaZero"
                view.visibility != View.VISIBLE -> reason = "viewNotVisible"
                else -> reason = null
            }
            return reason
        }

        fun toList(jsonArray: JSONArray): ArrayList<Any> {
            val range = 0 until jsonArray.length()
            val list = ArrayList<Any>(10)
            for (index in range) {
                list.add(jsonArray.get(index))
            }
            return list
        }

        fun handleMessage(handler: MessageHandler, message: String? = null, cancelFlag: Boolean = false) {
            handler.handle(message, 0, cancelFlag)
        }
    }

    abstract fun dispose()

    abstract fun finish()

    abstract fun attachView(adView: View)
}
