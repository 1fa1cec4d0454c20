/*
 * Starts the ad SDK and tells waiting callers how the start went. startSdk checks manifest
 * permissions and the credential format, may post a helper task when Play services is usable,
 * trims the downloader's disk cache and then asks for remote config. Callbacks wait in
 * callbackQueue until drainCallbacks posts them to the UI thread, with an error on failure or null
 * on success. initializeSdk pushes the current config into the cache, video, privacy and
 * measurement parts, sends the install request and advances the prefetcher. The configLoaded flag
 * keeps a start that already reported success from reporting it again.
 */
package ad.core

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import app.mediation.test.MediationTestTask
import app.sort.FileComparator
import com.google.android.gms.common.GoogleApiAvailability
import chartboost.StartErrorCode as ErrorCode
import tasks.CallbackRunnable
import java.io.File
import java.security.NoSuchAlgorithmException
import java.util.Arrays
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class SdkInitializer(
    val context: Context,
    val preferences: SharedPreferences,
    val uiHandler: Handler,
    val privacyApi: PrivacyApi,
    val sdkConfig: AtomicReference<AdConfig>,
    val prefetcher: Prefetcher,
    val downloader: Downloader,
    val session: SessionState,
    val videoCachePolicy: VideoCachePolicy,
    val videoRepository: Lazy<*>,
    val initInstallRequest: DelegatingEventTracker,
    val initConfigRequest: InitConfigRequest,
    val reachability: NetworkTypeDetector,
    val providerInstallerHelper: ProviderInstallerHelper,
    identity: Identity,
    val openMeasurementManager: OmManager
) {
    /**
     * Set to false by drainCallbacks when it runs out of callbacks.
     */
    var isDispatching: Boolean = false
    /**
     * Each entry wraps a start callback. Polling removes entries, so each callback is posted at
     * most once.
     */
    val callbackQueue: ConcurrentLinkedQueue<AtomicReference<*>> = ConcurrentLinkedQueue<AtomicReference<*>>()
    /**
     * Stays true from construction until the end of initializeSdk.
     */
    var isStarting: Boolean = true
    /**
     * Set to true after callbacks were drained as a success. This is done either by startSdk when
     * a stored config exists or by initializeSdk, so the second path skips its own drain.
     */
    var configLoaded: Boolean = false

    // Posts every queued start callback to the UI thread until the queue is empty.
    fun drainCallbacks(error: MediationTestTask?) {
        while (true) {
            val reference = this.callbackQueue.poll()
            // poll returns null on an empty queue. An entry whose reference now holds null also
            // ends the loop, and any entries behind it stay queued for a later drain.
            val callback = if (reference != null) {
                reference.get() as com.google.ads.mediation.chartboost.d_2?
            } else {
                null
            }
            if (callback == null) {
                this.isDispatching = false
                return
            }
            // Every callback in this drain gets the same error object. Callers pass null when the
            // start succeeded.
            this.uiHandler.post(CallbackRunnable(22, callback, error))
        }
    }

    /**
     * Any permission or credential failure reports INVALID_CREDENTIALS to all queued callbacks and
     * returns before config is requested. Permission failures use that code too.
     */
    fun startSdk(appId: String, appSignature: String) {
        try {
            if (this.context == null) {
                throw RuntimeException("Invalid activity context passed during intitalization")
            }
            // checkSelfPermission returns 0 (PERMISSION_GRANTED) when granted, so any other value
            // counts as missing. INTERNET is tested first, so only the first missing permission is
            // named in the thrown message.
            val networkStateResult = this.context.checkSelfPermission("android.permission.ACCESS_NETWORK_STATE")
            val internetMissing = this.context.checkSelfPermission("android.permission.INTERNET") != 0
            val networkStateMissing = networkStateResult != 0
            if (internetMissing) {
                throw RuntimeException("Please add the permission : android.permission.INTERNET in your android manifest.xml")
            }
            if (networkStateMissing) {
                throw RuntimeException("Please add the permission : android.permission.ACCESS_NETWORK_STATE in your android manifest.xml")
            }
        } catch (e: Exception) {
            // The specific message is only printed here. Callbacks receive the generic
            // "Permissions not set correctly" error instead.
            e.printStackTrace()
            AdUtils.logInfo(SdkConstants.TAG, "Permissions not set correctly")
            drainCallbacks(
                MediationTestTask(
                    ErrorCode.INVALID_CREDENTIALS,
                    Exception("Permissions not set correctly")
                )
            )
            return
        }
        // Credentials must be non-empty, with appId exactly 24 characters and appSignature exactly
        // 40, and both must match hexIdRegex. For example, a valid 24-character id with a
        // 39-character signature drops to the invalid-credentials path below.
        if (appId.isNotEmpty()) {
            if (appSignature.isNotEmpty()) {
                if (appId.length == 24) {
                    if (appSignature.length == 40) {
                        if (SdkConstants.hexIdRegex.matches(appId)) {
                            if (SdkConstants.hexIdRegex.matches(appSignature)) {
                                val helper = this.providerInstallerHelper
                                // isGooglePlayServicesAvailable returns 0 (SUCCESS) when usable.
                                // Any exception is logged and treated as unavailable, so the
                                // helper's task is posted only on success.
                                val playServicesAvailable = try {
                                    GoogleApiAvailability.getInstance()
                                        .isGooglePlayServicesAvailable(helper.context) == 0
                                } catch (exception: Exception) {
                                    AdUtils.logError(helper.tag, "GoogleApiAvailability error $exception")
                                    false
                                }
                                if (playServicesAvailable) {
                                    helper.handler.post(androidx.activity.d_2(helper, 16))
                                }
                                // Holding the downloader's lock keeps other code that locks it out
                                // during the trim. The trim only runs while downloader.state is 1.
                                synchronized(downloader) {
                                    if (downloader.state == 1) {
                                        try {
                                            AdUtils.logDebug("Downloader", "########### Trimming the disk cache")
                                            val baseDir = downloader.fileCache.dirs.baseDir as File
                                            val candidates = ArrayList<File>()
                                            val names = baseDir.list()
                                            if (names != null && names.size > 0) {
                                                for (name in names) {
                                                    // Skips the reserved bookkeeping folders and any
                                                    // top-level name containing a dot. Only the
                                                    // remaining entries contribute candidate files.
                                                    if (!name.equals("requests", ignoreCase = true)
                                                        && !name.equals("track", ignoreCase = true)
                                                        && !name.equals("session", ignoreCase = true)
                                                        && !name.equals("videoCompletionEvents", ignoreCase = true)
                                                        && !name.equals("precache", ignoreCase = true)
                                                        && !name.contains(".")
                                                    ) {
                                                        candidates.addAll(com.bumptech.glide.c_2.d(File(baseDir, name)))
                                                    }
                                                }
                                            }
                                            val size = candidates.size
                                            val files = candidates.toTypedArray()
                                            // Sorting is pointless for zero or one file.
                                            // Otherwise, deletions follow the order FileComparator
                                            // gives, which matters for the size-limit rule below.
                                            if (size > 1) {
                                                Arrays.sort(files, FileComparator(downloader, 2))
                                            }
                                            if (size > 0) {
                                                val config = downloader.sdkConfig.get()
                                                val maxBytes = config.maxCacheBytes
                                                // Measured once before the loop and reduced as video
                                                // files are removed, so the over-limit rule stops
                                                // once the running total is at or under maxBytes.
                                                // For example, with a 100 MB limit, a 130 MB folder
                                                // and videos of 20 MB and 15 MB in sort order, both
                                                // are removed (130→110→95), and later videos are
                                                // kept unless another rule matches.
                                                var folderSize = StorageUtils.directorySize(downloader.fileCache.dirs.videosDir as File)
                                                val currentTimeMillis = System.currentTimeMillis()
                                                val purgeFolders = config.purgeFolders
                                                AdUtils.logDebug("Downloader", "Total local file count:" + size)
                                                AdUtils.logDebug("Downloader", "Video Folder Size in bytes :" + folderSize)
                                                AdUtils.logDebug("Downloader", "Max Bytes allowed:" + maxBytes)
                                                // Removes empty, temporary, expired or listed files, and videos while the folder is over the limit.
                                                for (index in 0 until size) {
                                                    val file = files[index]
                                                    // toDays truncates the age. A file modified 3.5 days
                                                    // ago counts as 3 days: it is expired when
                                                    // maxFileAgeDays is 3 but not when it is 4.
                                                    val expired = TimeUnit.MILLISECONDS.toDays(currentTimeMillis - file.lastModified()) >= config.maxFileAgeDays
                                                    val isTemp = file.name.endsWith(".tmp")
                                                    val parentFile = file.parentFile
                                                    val absolutePath = parentFile?.absolutePath
                                                    // A substring test on the parent's absolute path. A
                                                    // file with no parent counts as outside the videos
                                                    // folder.
                                                    val inVideos = absolutePath?.contains("/videos") ?: false
                                                    val overLimit = folderSize > maxBytes && inVideos
                                                    if (file.length() == 0L || isTemp || expired
                                                        || purgeFolders.contains(parentFile!!.name) || overLimit
                                                    ) {
                                                        if (inVideos) {
                                                            // The running total drops before the delete attempt,
                                                            // so it also drops when delete returns false.
                                                            folderSize -= file.length()
                                                        }
                                                        AdUtils.logDebug("Downloader", "Deleting file at path:" + file.path)
                                                        if (!file.delete()) {
                                                            AdUtils.logInfo("Downloader", "Unable to delete " + file.path)
                                                        }
                                                    }
                                                }
                                            }
                                            // Runs after every trim pass, including when no
                                            // candidates were found.
                                            downloader.fileCache.refresh()
                                        } catch (e: Exception) {
                                            // Any failure while trimming is logged and swallowed,
                                            // so startup continues to the config step.
                                            AdUtils.logException("Downloader", "reduceCacheSize", e)
                                        }
                                    }
                                }
                                // With a non-empty stored config, callbacks are told of success at
                                // once and configLoaded blocks a second drain, but a fresh config
                                // is still requested. Without one, callbacks wait for
                                // initializeSdk.
                                val storedConfig = preferences.getString("config", "")
                                if (storedConfig != null && storedConfig.length > 0) {
                                    drainCallbacks(null)
                                    configLoaded = true
                                    requestConfig()
                                    return
                                }
                                requestConfig()
                                return
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the six credential checks fails.
        AdUtils.logInfo(SdkConstants.TAG, "AppId or AppSignature is invalid. Please pass a valid id's")
        drainCallbacks(
            MediationTestTask(
                ErrorCode.INVALID_CREDENTIALS,
                Exception("AppId or AppSignature is invalid. Please pass a valid id's")
            )
        )
    }

    /**
     * Needs sdkConfig to hold a value, because the first two reads are unwrapped with !!. Finishes
     * by draining callbacks if startSdk has not already done so, then clears isStarting.
     */
    fun initializeSdk() {
        openMeasurementManager.prepare()
        // sdkConfig is read again before each step, so each step uses whatever value the reference
        // holds at that moment.
        var adConfig: AdConfig? = sdkConfig.get()
        val cacheConfig = adConfig!!.cacheConfig
        if (cacheConfig != null) {
            CacheManager.instance.configure(cacheConfig)
        }
        adConfig = sdkConfig.get()
        val configOverrides = adConfig!!.configOverrides
        if (configOverrides != null) {
            videoCachePolicy.minBytes = configOverrides.minBytes
            videoCachePolicy.maxBytes = configOverrides.maxBytes
            videoCachePolicy.maxCount = configOverrides.maxCount
            videoCachePolicy.minCount = configOverrides.minCount
            videoCachePolicy.evictCount = configOverrides.maxCount
            videoCachePolicy.ttl = configOverrides.ttl
        }
        (videoRepository.value as AdvertisingIdHelper).setup(context)
        adConfig = sdkConfig.get()
        val publisherWarning: String? = adConfig?.publisherWarning
        if (adConfig != null) {
            if (publisherWarning != null) {
                AdUtils.logError(SdkConstants.TAG, publisherWarning)
            }
        }
        adConfig = sdkConfig.get()
        if (adConfig != null) {
            privacyApi.privacyConfig = adConfig.privacyConfig
        }
        // Built at NORMAL priority but marked urgent. It goes out through the tracker's
        // networkService rather than the dispatcher used for config.
        val installRequest = ApiRequest(
            "https://live.chartboost.com",
            "/api/install",
            initInstallRequest.requestBodyBuilder.buildRequest(),
            RequestPriority.NORMAL,
            initInstallRequest,
            initInstallRequest.eventTracker
        )
        installRequest.urgent = true
        initInstallRequest.networkService.submit(installRequest)
        // Under the prefetcher's lock the state moves from AWAIT_ASSET_DOWNLOADS to COOLDOWN to
        // IDLE to AWAIT_PREFETCH_RESPONSE. The checks fall through, so one call can go from
        // waiting on assets all the way to sending a new prefetch request.
        synchronized(prefetcher) {
            try {
                AdUtils.logWarning(
                    "Chartboost SDK",
                    "Sdk Version = 9.7.0, Commit: 827fd3ad693d520953527c856c9569f70402c65c"
                )
                val prefetchConfig = prefetcher.config.get()
                prefetcher.updateConfig(prefetchConfig)
                if (!prefetchConfig.prefetchDisabled && !prefetchConfig.sdkDisabled) {
                    if (prefetcher.state == PrefetchState.AWAIT_ASSET_DOWNLOADS) {
                        // Leaves only the synchronized block while asset downloads are still
                        // pending. The callback drain and the isStarting update below still run.
                        if (prefetcher.pendingPrefetches!!.get() > 0) {
                            return@synchronized
                        }
                        AdUtils.logDebug(
                            "Prefetcher",
                            "Change state to " + PrefetchState.COOLDOWN.name
                        )
                        prefetcher.state = PrefetchState.COOLDOWN
                        prefetcher.pendingPrefetches = null
                    }
                    if (prefetcher.state == PrefetchState.COOLDOWN) {
                        // Comparing the difference with nanoTime, rather than the raw values,
                        // stays correct across nanoTime wraparound. A cooldownUntil of 0 has
                        // already passed.
                        if (prefetcher.cooldownUntil - System.nanoTime() > 0L) {
                            AdUtils.logDebug(
                                "Prefetcher",
                                "Prefetch session is still active. Won't be making any new prefetch until the prefetch session expires"
                            )
                            return@synchronized
                        }
                        AdUtils.logDebug("Prefetcher", "Change state to " + PrefetchState.IDLE.name)
                        prefetcher.state = PrefetchState.IDLE
                        prefetcher.phaseCounter = 0
                        prefetcher.cooldownUntil = 0L
                    }
                    if (prefetcher.state == PrefetchState.IDLE) {
                        // While idle with prefetching turned off, the state stays IDLE and only a
                        // log line is written.
                        if (prefetchConfig.prefetchEnabled) {
                            val prefetchRequest = PrefetchRequest(
                                prefetchConfig.prefetchUrl,
                                prefetcher.requestBodyBuilder.buildRequest(),
                                prefetcher,
                                prefetcher.listener,
                                0
                            )
                            prefetchRequest.putParam(
                                "cache_assets",
                                prefetcher.assetStore.cacheAssets()
                            )
                            prefetchRequest.urgent = true
                            AdUtils.logDebug(
                                "Prefetcher",
                                "Change state to " + PrefetchState.AWAIT_PREFETCH_RESPONSE.name
                            )
                            prefetcher.state = PrefetchState.AWAIT_PREFETCH_RESPONSE
                            prefetcher.phaseCounter = 2
                            // With prefetchTimeoutMinutes of 5, this deadline is 5 minutes from
                            // now. If the state later falls back to COOLDOWN, that same deadline
                            // blocks new prefetches until it passes.
                            prefetcher.cooldownUntil =
                                System.nanoTime() + TimeUnit.MINUTES.toNanos(prefetchConfig.prefetchTimeoutMinutes)
                            prefetcher.pendingRequest = prefetchRequest
                            prefetcher.dispatcher.enqueue(prefetchRequest)
                        } else {
                            AdUtils.logInfo(
                                "Prefetcher",
                                "Did not prefetch because neither native nor webview are enabled."
                            )
                        }
                    }
                } else {
                    // Runs when prefetching or the whole SDK is disabled, whatever state the
                    // prefetcher is in.
                    prefetcher.reset()
                }
            } catch (e: Exception) {
                // A failure after the request was marked as awaiting a response drops back to
                // COOLDOWN and keeps cooldownUntil. The timeout window then acts as the cooldown
                // before the next attempt.
                if (prefetcher.state == PrefetchState.AWAIT_PREFETCH_RESPONSE) {
                    AdUtils.logDebug("Prefetcher", "Change state to " + PrefetchState.COOLDOWN.name)
                    prefetcher.state = PrefetchState.COOLDOWN
                    prefetcher.pendingRequest = null
                }
                AdUtils.logInfo(
                    "Prefetcher",
                    "prefetch: $e"
                )
            }
        }
        // Skipped when startSdk already reported success from a stored config.
        if (!configLoaded) {
            drainCallbacks(null)
            configLoaded = true
        }
        isStarting = false
    }

    fun requestConfig() {
        val configRequest = initConfigRequest
        // This initializer is registered as the callback before the request is queued, so a
        // response can reach it. The request has HIGH priority and is marked urgent.
        configRequest.callback = (this)
        val request = ApiRequest(
            "https://live.chartboost.com",
            "/api/config",
            configRequest.requestBodyBuilder.buildRequest(),
            RequestPriority.HIGH,
            configRequest,
            configRequest.eventTracker
        )
        request.urgent = true
        configRequest.dispatcher.enqueue(request)
    }

    @Throws(NoSuchAlgorithmException::class)
    fun startSession() {
        // Runs only while no session id exists, so repeated calls within a session change nothing.
        if (session.lastSessionId == null) {
            // The id is the SHA-1 hex of a random UUID, and the declared NoSuchAlgorithmException
            // can come from that hash.
            session.lastSessionId = AdUtils.sha1Hex(UUID.randomUUID().toString())
            session.lastSeenTime = System.currentTimeMillis()
            session.interstitialCount = 0
            session.rewardedCount = 0
            session.bannerCount = 0
            // The counter is written to preferences under "session_key", so the count carries over
            // to later runs. This needs session.prefs to be set.
            session.sessionKey++
            val editor =
                session.prefs!!.edit()
            editor?.putInt("session_key", session.sessionKey)?.apply()
            AdUtils.logWarning(SdkConstants.TAG, "Current session count: " + session.sessionKey)
        }
    }
}
