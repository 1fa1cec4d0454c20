/*
 * Implements many unrelated callbacks and helpers in one class: the integer variant fixed at
 * construction decides which interface methods are meaningful and what types first and second must
 * hold. Constructors fill the two slots in different ways. Some build default objects (variants 6
 * and 11, and the cache-plus-pool default), some take error codes with optional exceptions (7 to
 * 10), and some take a Context for backend lookup (28) or arbitrary objects. Methods cast first
 * and second to the types they expect, so calling a method on an instance built for another
 * variant can fail on those casts. Two methods also change state: getBackendFactory replaces a
 * null second with a parsed backend map, and compute reads and writes the LruCache held in first.
 */
package app.mediation.test

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.ServiceInfo
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.BaseBundle
import android.support.v4.media.session.l_2
import android.util.Log
import androidx.activity.i_2
import bitmap.AnimatedImageResource
import bitmap.BitmapResource
import bitmap.BufferedStream
import bitmap.ImageResultSink
import callbacks.CodecFilter
import casts.Casts
import chartboost.CacheErrorCode
import chartboost.ClickErrorCode
import chartboost.ShowErrorCode
import chartboost.StartErrorCode
import checks.Preconditions
import collection.Store
import com.bumptech.glide.c_2
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.google.ads.mediation.mintegral.MintegralMediationAdapter
import com.google.android.ads.mediationtestsuite.BatchAdRequestCallbacks
import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigResponse
import com.google.android.ads.mediationtestsuite.dataobjects.ConfigurationItem
import com.google.android.ads.mediationtestsuite.dataobjects.Network
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkAdapterDataStore
import com.google.android.ads.mediationtestsuite.dataobjects.NetworkConfig
import com.google.android.ads.mediationtestsuite.dataobjects.TestResult
import com.google.android.datatransport.cct.CctBackendFactory
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.ads.rewarded.RewardItem
import com.mbridge.msdk.foundation.same.net.Aa_2
import com.mbridge.msdk.out.RewardInfo
import com.mbridge.msdk.out.SDKInitStatusListener
import ad.core.DeferredAction
import ad.core.ServiceComponent
import ad.core.StateListener
import decode.HeaderListener
import dispatch.Dispatcher
import engine.ResultHolder
import errors.AdErrorFactory
import holders.Holder
import inject.ValueSource
import java.io.File
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.Collections
import java.util.concurrent.atomic.AtomicReference
import load.CacheKeyRequest
import load.ImageDecodeCallback
import com.bumptech.glide.load.Options
import logger.LogConfig
import logging.EventListener
import logging.OriginScreen
import media.MediaSessionWrapper
import org.json.JSONObject
import pool.ArrayPool
import pool.BitmapConsumer
import pooling.Pooling
import pools.FixedPool
import pools.ObjectPool
import printer.Printer
import providers.DataLoader
import runtime.BindingConfig
import runtime.ContextBinding
import system.SystemCompat
import tasks.Action
import text.StringUtils
import trace.Origins
import util.LruCache
import util.Resource
import util.Util
import wrappers.Wrapper

/**
 * Multi-purpose callback and helper; [variant] selects which behaviour an instance has,
 * and [first] and [second] hold the objects that behaviour works on.
 */
class MediationTestTask : ImageDecodeCallback, ImageResultSink, SDKInitStatusListener, RewardItem,
    BiddingTokenCallback, BatchAdRequestCallbacks, CodecFilter, EventListener, DataLoader {
    /**
     * toString, getAmount and getType branch on this value; the other methods ignore it and depend
     * only on what the slots hold.
     */
    @JvmField
    var variant: Int = 0

    /**
     * Its type depends on the variant, for example an LruCache for the default constructor, a
     * Context for variant 28, an error code for variants 7 to 10, or a NetworkConfig for the
     * request event built in b.
     */
    @JvmField
    var first: Any? = null

    /**
     * For variant 28 this starts null and is later replaced by the backend map; for variants 7 to
     * 10 it holds the optional exception.
     */
    @JvmField
    var second: Any? = null

    /**
     * Any variant other than 6, 11, 25, 26 and 27 falls into the default branch, which builds the
     * LruCache and pool that compute casts to.
     */
    constructor(variant: Int) {
        this.variant = variant
        when (variant) {
            6 -> {
                // Variant 6 pairs an empty AtomicReference with a fresh Store.
                first = AtomicReference<Any>()
                second = Store()
            }
            11 -> {
                // Variant 11 passes the same Action into first and into the Wrapper held in
                // second, so both slots refer to one object.
                val action = Action(20)
                first = action
                second = Wrapper(action, 25)
            }
            25, 26, 27 -> {
                // These variants keep both slots empty.
            }
            else -> {
                // compute synchronizes on this cache in first and later casts the object built
                // into second to ObjectPool to acquire DigestSession instances.
                first = LruCache(1000L)
                val action = Action(this, 15)
                val pool = FixedPool(10)
                val hook = Pooling.DEFAULT
                second = l_2(28, pool, action, hook)
            }
        }
    }

    /**
     * Stores the slots with no checks; the caller must pass objects matching the casts used by
     * that variant's methods.
     */
    constructor(variant: Int, first: Any?, second: Any?) {
        this.variant = variant
        this.first = first
        this.second = second
    }

    /**
     * Delegates with a null exception, so getException returns null and toString prints "with
     * exception null".
     */
    constructor(code: CacheErrorCode) : this(code, null)

    constructor(code: ShowErrorCode) : this(code, null)

    /**
     * Variant 13 keeps the component in second and leaves first null.
     */
    constructor(component: ServiceComponent) {
        variant = 13
        second = component
    }

    /**
     * Wraps the session and continues into the MediaSessionWrapper constructor, so the result is
     * variant 1.
     */
    constructor(session: l_2) : this(MediaSessionWrapper(session))

    /**
     * Takes the slot arguments in reverse order. A call picks this overload or the (variant,
     * first, second) one depending on whether the Int comes last or first.
     */
    constructor(second: Any?, first: Any?, variant: Int) {
        this.variant = variant
        this.second = second
        this.first = first
    }

    /**
     * Variants 7 to 10 pair an ad error code in first with an optional cause in second, and
     * toString prints both.
     */
    constructor(code: CacheErrorCode, exception: Exception?) {
        variant = 7
        first = code
        second = exception
    }

    constructor(code: ClickErrorCode, exception: Exception?) {
        variant = 8
        first = code
        second = exception
    }

    constructor(code: ShowErrorCode, exception: Exception?) {
        variant = 9
        first = code
        second = exception
    }

    constructor(code: StartErrorCode, exception: Exception?) {
        variant = 10
        first = code
        second = exception
    }

    /**
     * Kotlin's lazy runs the DeferredAction built from this instance only when the Lazy's value is
     * first read.
     */
    constructor(androidComponent: StateListener) {
        variant = 12
        first = androidComponent
        second = lazy(DeferredAction(this, 1))
    }

    /**
     * Variant 1 puts the wrapper in first and a Holder built with 3 in second.
     */
    constructor(wrapper: MediaSessionWrapper) {
        variant = 1
        second = Holder(3)
        first = wrapper
    }

    /**
     * Variant 28 serves getBackendFactory: first is the Context, and second stays null until the
     * first lookup fills it with the parsed map.
     */
    constructor(context: Context) {
        variant = 28
        second = null
        first = context
    }

    /**
     * Batch callback for when every request has finished; second must be the
     * ConfigurationItemDetailActivity, and the follow-up work is posted to its UI thread rather
     * than run on the calling thread.
     */
    override fun a() {
        Log.i("gma_test", "Finished Testing")
        (second as ConfigurationItemDetailActivity).runOnUiThread(i_2(this, 22))
    }

    /**
     * Builds a variant-24 instance whose first (the config) and second
     * (OriginScreen.BATCH_REQUEST) match the casts in getParameters, then passes it with the
     * activity to c_2.U.
     */
    override fun b(config: NetworkConfig) {
        Log.i("gma_test", "Tested config ")
        c_2.U(MediationTestTask(24, config, OriginScreen.BATCH_REQUEST), second as ConfigurationItemDetailActivity)
    }

    /** Looks up the backend class registered for [name] in the service metadata and instantiates it. */
    fun getBackendFactory(name: String?): CctBackendFactory? {
        // Metadata is parsed only on the first call. Afterwards second holds the map, possibly
        // empty, so later calls go straight to the lookup.
        if (second == null) {
            val context = first as Context
            var bundle: BaseBundle?
            try {
                val packageManager = context.packageManager
                if (packageManager == null) {
                    Log.w("BackendRegistry", "Context has no PackageManager.")
                    bundle = null
                } else {
                    // Flag 128 is PackageManager.GET_META_DATA; without it metaData is not filled
                    // in.
                    val serviceInfo: ServiceInfo? = packageManager.getServiceInfo(
                        ComponentName(context, TransportBackendDiscovery::class.java), 128
                    )
                    if (serviceInfo != null) {
                        bundle = serviceInfo.metaData
                    } else {
                        Log.w("BackendRegistry", "TransportBackendDiscovery has no service info.")
                        bundle = null
                    }
                }
            } catch (e: PackageManager.NameNotFoundException) {
                // A missing service entry is treated like absent metadata and ends in an empty map
                // rather than an exception.
                Log.w("BackendRegistry", "Application info not found.")
                bundle = null
            }
            val map: Map<String, String>
            if (bundle == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.")
                // The empty map is cached in second like any other, so a failed metadata read is
                // not retried on later calls.
                map = Collections.emptyMap()
            } else {
                val backends = HashMap<String, String>()
                for (key in bundle.keySet()) {
                    val value = bundle.get(key)
                    // Only String values under keys starting with "backend:" count. The text after
                    // that 8-character prefix is the class name, and the value is a
                    // comma-separated list of backend names. For example, key "backend:p.Q" with
                    // value " a, b ," yields a→p.Q and b→p.Q, and the blank piece after the last
                    // comma is skipped.
                    if (value is String && key.startsWith("backend:")) {
                        val names = value.split(",")
                        for (entry in names) {
                            val trimmed = entry.trim()
                            if (trimmed.isNotEmpty()) {
                                // If the same name appears under several keys, the key that bundle
                                // iteration reaches last wins.
                                backends[trimmed] = key.substring(8)
                            }
                        }
                    }
                }
                map = backends
            }
            second = map
        }
        // A null or unknown name returns null before any reflection is attempted.
        val className = (second as Map<*, *>)[name] as String? ?: return null
        try {
            // The named class must extend CctBackendFactory and declare a no-argument constructor;
            // asSubclass throws ClassCastException for a class that does not extend it, and that
            // exception propagates to the caller.
            return Class.forName(className).asSubclass(CctBackendFactory::class.java).getDeclaredConstructor()
                .newInstance()
        } catch (e: ClassNotFoundException) {
            Log.w("BackendRegistry", "Class $className is not found.", e)
        } catch (e: IllegalAccessException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: InstantiationException) {
            Log.w("BackendRegistry", "Could not instantiate $className.", e)
        } catch (e: NoSuchMethodException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        } catch (e: InvocationTargetException) {
            Log.w("BackendRegistry", "Could not instantiate $className", e)
        }
        // Every caught reflective failure is logged and turned into a null result.
        return null
    }

    /**
     * Acts only when the Resource in second holds an exception. In that case any bitmap is first
     * handed to the consumer, then the exception is thrown; with no exception the bitmap is left
     * as it is.
     */
    override fun deliverBitmap(bitmap: Bitmap?, consumer: BitmapConsumer) {
        val exception = (second as Resource).exception
        if (exception != null) {
            if (bitmap != null) {
                consumer.accept(bitmap)
            }
            throw exception
        }
    }

    /**
     * Every branch returns second cast to a nullable Exception, so the result does not depend on
     * the variant.
     */
    fun getException(): Exception? {
        return when (variant) {
            7 -> second as Exception?
            8 -> second as Exception?
            9 -> second as Exception?
            else -> second as Exception?
        }
    }

    /**
     * Reads both slots as ValueSource providers at call time, so each call builds a new
     * ContextBinding from the current Context and BindingConfig.
     */
    override fun get(): Any {
        val context = (first as ValueSource).get() as Context
        val config = (second as ValueSource).get()
        return ContextBinding(context, config as BindingConfig)
    }

    /**
     * Variant 19 reads a RewardInfo whose amount is a String. A null or non-numeric value such as
     * "ten" makes parseInt throw, which is logged and reported as 0. Every other variant reads the
     * int from a PAGRewardItem.
     */
    override fun getAmount(): Int {
        return when (variant) {
            19 -> {
                var intValue: Int
                try {
                    intValue = Integer.parseInt((first as RewardInfo).rewardAmount)
                } catch (e: Exception) {
                    Log.w(MintegralMediationAdapter.TAG, "Failed to get reward amount.", e)
                    intValue = 0
                }
                intValue
            }
            else -> (first as PAGRewardItem).rewardAmount
        }
    }

    /**
     * Fixed event type paired with the fields built by getParameters.
     */
    override fun getEventType(): String {
        return "request"
    }

    /**
     * Builds the request event fields from the NetworkConfig in first and the OriginScreen in
     * second; ad_unit and adapter_name are added only when they are non-null.
     */
    override fun getParameters(): HashMap<String, String> {
        val map = HashMap<String, String>()
        if ((first as NetworkConfig).e() != null) {
            map["ad_unit"] = (first as NetworkConfig).e()
        }
        map["format"] = (first as NetworkConfig).h().g().formatString
        map["adapter_class"] = (first as NetworkConfig).h().f()
        if ((first as NetworkConfig).m() != null) {
            map["adapter_name"] = (first as NetworkConfig).m()
        }
        // Three outcomes: SUCCESS gives success, UNTESTED gives incomplete, and any other result
        // gives failed plus its numeric error code as a decimal string, so code 3 is stored as
        // "3".
        if ((first as NetworkConfig).n() == TestResult.SUCCESS) {
            map["request_result"] = "success"
        } else if ((first as NetworkConfig).n() == TestResult.UNTESTED) {
            map["request_result"] = "incomplete"
        } else {
            map["request_result"] = "failed"
            map["error_code"] = Integer.toString((first as NetworkConfig).n().errorCode)
        }
        map["origin_screen"] = (second as OriginScreen).label
        return map
    }

    /**
     * Same split as getAmount: variant 19 returns the RewardInfo name, and every other variant
     * returns the PAGRewardItem name.
     */
    override fun getType(): String {
        return when (variant) {
            19 -> (first as RewardInfo).rewardName
            else -> (first as PAGRewardItem).rewardName
        }
    }

    /** Returns the cached key string for [key], or hex-encodes the digest of the key and caches it. */
    fun compute(key: CacheKeyRequest): String? {
        var safeKey: String? = null
        // The cache is read under its own lock, but hashing runs outside it, so two threads that
        // miss on the same key may both compute the string and both store it.
        synchronized(first as LruCache) {
            safeKey = (first as LruCache).get(key) as String?
        }
        if (safeKey == null) {
            // The pool in second must yield a DigestSession; a null acquire fails the check before
            // any hashing.
            val acquired = (second as ObjectPool).acquire()
            Preconditions.checkNotNull(acquired, "Argument must not be null")
            val session = acquired as DigestSession
            // The finally block returns the session to the pool even when hashing throws.
            try {
                key.updateDigest(session.digest)
                val bytes = session.digest.digest()
                val hexBuffer = Util.HEX_BUFFER
                // Every caller writes into the same shared hex buffer, so it stays locked while
                // filled and copied. Each byte is masked to its unsigned value and written as two
                // characters, the high nibble first. For example, a byte of 0xA7 (−89 signed)
                // picks digit indices 10 and 7.
                synchronized(hexBuffer) {
                    for (i in bytes.indices) {
                        val value = bytes[i]
                        val index = i * 2
                        val digits = Util.HEX_DIGITS
                        hexBuffer[index] = digits[(value.toInt() and 0xff) ushr 4]
                        hexBuffer[index + 1] = digits[value.toInt() and 0xf]
                    }
                    // The String is built while the lock is still held, before another thread can
                    // overwrite the buffer.
                    safeKey = String(hexBuffer)
                }
            } finally {
                (second as ObjectPool).release(session)
            }
        }
        // The value is put back even on a cache hit, which re-stores the same string under the
        // same key.
        return synchronized(first as LruCache) {
            (first as LruCache).put(key, safeKey)
            safeKey
        }
    }

    /**
     * Parses the JSON into configuration items, links each NetworkConfig to its matching Network
     * and to its parent item, then passes a ConfigResponse to the CodecFilter in second. Nothing
     * happens when the store or the parsed list is null.
     */
    override fun onResult(result: Any?) {
        val list = com.google.android.ads.mediationtestsuite.utils.k_2.b(result as JSONObject)
        val store: NetworkAdapterDataStore? = com.google.android.ads.mediationtestsuite.utils.i_2.e
        if (store != null && list != null) {
            val context = com.google.android.ads.mediationtestsuite.utils.i_2.a()
            val networks = store.b() as List<Any?>
            com.google.android.ads.mediationtestsuite.utils.f_2.c(context)
            for (item in list as ArrayList<ConfigurationItem>) {
                for (config in item.g() as List<NetworkConfig>) {
                    // Networks are matched by equality with config.h().i(); a config with no match
                    // is still linked to its item.
                    val indexOf = networks.indexOf(config.h().i())
                    if (indexOf >= 0) {
                        (networks[indexOf] as Network).a(config)
                    }
                    config.I(item)
                }
            }
            val response = ConfigResponse(list, store.b())
            val context1 = com.google.android.ads.mediationtestsuite.utils.i_2.a()
            // first holds the expected string. The test-device flag is written only when f_2.b()
            // returns an equal, non-null value, so a mismatch leaves the stored preference
            // unchanged.
            val expected = first as String?
            val testDevice = response.b()
            com.google.android.ads.mediationtestsuite.utils.f_2.c(context1)
            val current = com.google.android.ads.mediationtestsuite.utils.f_2.b()
            if (current != null && current == expected) {
                val editor = com.google.android.ads.mediationtestsuite.utils.i_2.a()
                    .getSharedPreferences("com.google.android.gms.ads.SHARED_PREFS", 0).edit()
                // apply() commits asynchronously and does not block the caller.
                editor.putBoolean("com.google.android.gms.ads.TEST_DEVICE", testDevice)
                editor.apply()
            }
            (second as CodecFilter).onResult(response)
        }
    }

    /**
     * The ResultHolder must contain a BitmapDrawable. Its bitmap is rewrapped as a BitmapResource
     * tied to the BitmapConsumer in first and encoded by the encoder in second.
     */
    override fun encode(data: Any, file: File, options: Options): Boolean {
        val resource = data as ResultHolder
        return (second as ImageDecodeCallback).encode(
            BitmapResource((resource.get() as BitmapDrawable).bitmap, first as BitmapConsumer), file, options
        )
    }

    /**
     * When second holds no ArrayPool, a fresh array of exactly size bytes is allocated instead.
     */
    fun obtainByteArray(size: Int): ByteArray {
        val pool = second as ArrayPool? ?: return ByteArray(size)
        return pool.obtain(ByteArray::class.java, size) as ByteArray
    }

    /**
     * Messages below the configured level are dropped before any thread or stack-trace work, and a
     * null message is printed as an empty string.
     */
    fun log(level: Int, message: String?) {
        if (level < (first as LogConfig).level) {
            return
        }
        emit(level, message ?: "")
    }

    /**
     * Delegates to the same encoder in second that encode uses, so both methods share one
     * strategy.
     */
    override fun getEncodeStrategy(options: Options): Int {
        return (second as ImageDecodeCallback).getEncodeStrategy(options)
    }

    /**
     * Builds up to three parts (thread line, trimmed stack trace and message) and prints them
     * through the Printer in second, either inside the configured border or joined with line
     * separators.
     */
    fun emit(level: Int, message: String) {
        val config = first as LogConfig
        val tag = config.tag
        val threadInfo: String?
        if (config.withThread) {
            val thread = Thread.currentThread()
            threadInfo = "Thread: " + thread.name
        } else {
            threadInfo = null
        }
        val stackTraceInfo: String?
        if (config.withStackTrace) {
            val formatter = config.stackTraceFormatter
            val stackTrace = Throwable().stackTrace
            val origin = config.stackTraceOrigin
            val depth = config.stackTraceDepth
            val length = stackTrace.size
            // Find the first frame below the logger's own frames.
            var start = length - 1
            // Scans from the outermost frame toward the innermost. The first frame from the
            // logging package or the configured origin stops the scan, and start moves one frame
            // outward from it. For the trace [emit, log, userA, main], log matches at index 1, so
            // start is 2 and only userA and main are kept. If no frame matches, start ends at 0
            // and the whole trace is kept.
            while (true) {
                if (start < 0) {
                    start = 0
                    break
                }
                val className = stackTrace[start].className
                if (className.startsWith(Origins.PREFIX) || origin != null && className.startsWith(origin)) {
                    start++
                    break
                }
                start--
            }
            // With 5 frames kept and a depth of 3, only the 3 frames nearest the call survive; a
            // depth of 0 or less keeps them all.
            var count = length - start
            val elements = arrayOfNulls<StackTraceElement>(count)
            System.arraycopy(stackTrace, start, elements, 0, count)
            if (depth > 0) {
                count = Math.min(depth, count)
            }
            val trimmed = arrayOfNulls<StackTraceElement>(count)
            System.arraycopy(elements, 0, trimmed, 0, count)
            stackTraceInfo = formatter.format(trimmed)
        } else {
            stackTraceInfo = null
        }
        val interceptors = config.interceptors
        if (interceptors != null) {
            val iterator = interceptors.iterator()
            if (iterator.hasNext()) {
                // Any registered interceptor ends in a NullPointerException.
                Casts.check(iterator.next())
                throw NullPointerException()
            }
        }
        val printer = second as Printer
        // Without a border, each present part is followed by a line separator and each absent part
        // contributes nothing, so the message always comes last.
        printer.print(
            level, tag,
            if (config.withBorder) config.borderFormatter.formatSegments(arrayOf(threadInfo, stackTraceInfo, message))
            else StringUtils.concat(
                StringBuilder().append(
                    if (threadInfo != null) android.support.v4.media.session.f_2.q(threadInfo)
                        .append(SystemCompat.LINE_SEPARATOR).toString() else ""
                ),
                if (stackTraceInfo != null) android.support.v4.media.session.f_2.q(stackTraceInfo)
                    .append(SystemCompat.LINE_SEPARATOR).toString() else "",
                message
            )
        )
    }

    /**
     * Passes the collected bidding token unchanged to the SignalCallbacks in first.
     */
    override fun onBiddingTokenCollected(token: String?) {
        (first as SignalCallbacks).onSuccess(token)
    }

    /**
     * Wraps the failure message into an error with code 105, reports that error's message to the
     * initialization callback, then logs the full error.
     */
    override fun onInitFail(message: String?) {
        val error = AdErrorFactory.create(105, message)
        (first as InitializationCompleteCallback).onInitializationFailed(error.message)
        Log.w(MintegralMediationAdapter.TAG, error.toString())
    }

    override fun onInitSuccess() {
        try {
            // Makes the private method b(String) of Aa_2 accessible and invokes it on a new
            // instance with a fixed argument. Any failure is only printed, so the success callback
            // below still runs.
            val instance = Aa_2()
            val declaredMethod: Method = Aa_2::class.java.getDeclaredMethod("b", String::class.java)
            declaredMethod.isAccessible = true
            declaredMethod.invoke(instance, "Y+H6DFttYrPQYcIBiQKwJQKQYrN=")
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        (first as InitializationCompleteCallback).onInitializationSucceeded()
    }

    /**
     * Variants 7 to 10 print the error-code name and the exception, which is null when none was
     * given; every other variant uses the default Object string.
     */
    override fun toString(): String {
        return when (variant) {
            7 -> "Chartboost CacheError: " + (first as CacheErrorCode).name + " with exception " + getException()
            8 -> "Chartboost ClickError: " + (first as ClickErrorCode).name + " with exception " + getException()
            9 -> "Chartboost ShowError: " + (first as ShowErrorCode).name + " with exception " + getException()
            10 -> "Chartboost StartError: " + (first as StartErrorCode).name + " with exception " + getException()
            else -> super.toString()
        }
    }

    /**
     * Raises the mark limit of the BufferedStream in first to its current buffer length while
     * holding the stream's lock.
     */
    override fun expandMarkLimit() {
        val stream = first as BufferedStream
        synchronized(stream) {
            stream.markLimit = stream.buffer.size
        }
    }

    companion object {
        @JvmStatic
        fun of(dispatcher: Dispatcher): MediationTestTask {
            return MediationTestTask(15, null, dispatcher)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(
            source: ImageDecoder.Source,
            width: Int,
            height: Int,
            options: Options
        ): AnimatedImageResource {
            // HeaderListener receives the requested width, height and options during decoding; any
            // result that is not an AnimatedImageDrawable, such as a still image, is rejected with
            // an IOException.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, HeaderListener(width, height, options))
            if (drawable !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
            }
            return AnimatedImageResource(drawable, 2)
        }
    }
}
