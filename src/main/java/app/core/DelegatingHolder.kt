package app.core

import keygen.KeyBatchState

import com.google.android.exoplayer2.source.SequenceableLoader as RequestStep

import okhttp3.ResponseBody as ResponsePayload

import com.google.android.exoplayer2.source.dash.DashSegmentIndex as SegmentIndex

import mediation.ConfigItemViewModel
import mediation.ItemEventsListener

import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat as WindowInsetsState

import setup.OptionsBuilder

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Base64
import android.util.Log
import android.view.MenuItem
import android.view.View

import androidx.core.app.U_2

import com.google.android.ads.mediationtestsuite.activities.ConfigurationItemDetailActivity
import com.google.android.ads.mediationtestsuite.dataobjects.BatchAdRequestManager
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.mediation.test.MediationTestTask
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as MenuClickHandler
import analytics.AppMeasurementConnector
import app.common.CloseUtils

import adcache.AdCache
import adload.AdLoadCallback
import adload.AdRequestParams
import ads.PendingAdLoad
import crash.events.AnalyticsEventHandler
import fullscreen.FullscreenAd
import instances.ProvidedInstance
import keys.KeyShare
import listing.ListenerHost
import logging.ErrorReporter
import com.google.android.exoplayer2.source.dash.manifest.RangedUri as SegmentLocation
import provided.InstanceProvider
import rewarded.VideoRewardedAd
import settings.SettingsStore
import sheet.BottomSheetDelegate
import sheet.EdgeToEdgeCallback
import stream.StreamSource
import video.VideoAd

import org.chromium.net.c_2

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.security.KeyFactory
import java.security.PublicKey
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec
import java.util.Collections
import java.util.Optional

import javax.crypto.Cipher

import kotlin.math.min

import org.json.JSONObject

import retrofit2.Converter

/**
 * One object implements many unrelated callback and provider interfaces, and every method casts
 * delegate to the one type that method expects. The constructor that was used decides what
 * delegate holds, so a method called on a holder built for another role fails with
 * ClassCastException. Among the methods here, only onAdLoaded reads kind.
 */
class DelegatingHolder : MenuClickHandler, ItemEventsListener, RequestStep, SegmentIndex, InsetsListener,
    InstanceProvider, AnalyticsEventHandler, AdLoadCallback,
    OnUserEarnedRewardListener, c_2, Converter<Any?, Any?> {

    /** 이 값에 따라 사용되는 인터페이스 변형 */
    @JvmField
    var kind: Int

    /**
     * Set once by a constructor and never replaced. Its runtime type must match whichever
     * interface method is invoked.
     */
    @JvmField
    val delegate: Any

    /**
     * Builds the holder that createEncryptedKeys needs, with a fresh KeyBatchState whose counter
     * numbers the key shares.
     */
    constructor() {
        kind = 14
        delegate = KeyBatchState()
    }

    /**
     * General form: the caller picks both values. For example, onAdLoaded expects a PendingAdLoad
     * here, and kind 15 to store its ad as a FullscreenAd.
     */
    constructor(delegate: Any, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(source: StreamSource) : this(source, 3)

    /**
     * Keeps the builder as delegate with kind 18.
     */
    constructor(builder: OptionsBuilder) {
        kind = 18
        delegate = builder
    }

    /**
     * The capacity only preallocates the list and is not a limit. addItem, addAllItems, size and
     * copyToArray all work on this list.
     */
    constructor(capacity: Int) {
        kind = 19
        delegate = ArrayList<Any?>(capacity)
    }

    /**
     * Only builds the path under the store's root directory and does not create the file.
     * loadCachedSettings later reads it.
     */
    constructor(store: SettingsStore) {
        kind = 13
        delegate = File(store.rootDir, "com.crashlytics.settings.json")
    }

    /**
     * Passes the application context, not the given context, together with a fixed name.
     */
    constructor(context: Context) {
        kind = 6
        delegate = U_2(context.applicationContext, "chartboost")
    }

    /**
     * Sends the bundle to an AppMeasurementConnector delegate under fixed origin and event name
     * strings.
     */
    override fun onAnalyticsEvent(bundle: Bundle) {
        (delegate as AppMeasurementConnector).forwardEvent("clx", "_ae", bundle)
    }

    /**
     * Together with the other segment-index methods, this describes a single segment: count 1,
     * first and available number 0, start time 0. The duration is whatever the caller passes in.
     */
    override fun getDurationUs(streamEndPositionUs: Long, streamDurationUs: Long): Long = streamDurationUs
    override fun getSegmentNum(streamEndPositionUs: Long, streamDurationUs: Long): Long = 0L
    /**
     * Keeps advancing the loaders in delegate until one full pass makes no progress or every
     * loader reports Long.MIN_VALUE. Example: loaders at 5000 and 8000 with positionUs 6000 give
     * an overall next position of 5000. The first loader matches it and is advanced. The second is
     * neither earliest nor at or before 6000, so it is skipped on that pass.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var madeProgress = false
        while (true) {
            // Recomputed on each pass through getNextLoadPositionUs, because loading moves the
            // loaders forward.
            val nextLoadPositionUs = nextLoadPositionUs
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                // Don't loop forever if all loadables are finished.
                return madeProgress
            }
            var progressMadeDuringThisIteration = false
            var sequence =
                (delegate as Array<RequestStep>).iterator()
            while (sequence.hasNext()) {
                val preloader = sequence.next()
                val preloaderNextLoadPositionUs = preloader.nextLoadPositionUs
                // True for any loader sitting at the earliest next-load position among all
                // loaders.
                val isNotLoading = preloaderNextLoadPositionUs == nextLoadPositionUs
                val isBehindDesiredStart =
                    preloaderNextLoadPositionUs != Long.MIN_VALUE && preloaderNextLoadPositionUs <= positionUs

                val shouldPreload = isNotLoading || isBehindDesiredStart
                if (shouldPreload) {
                    progressMadeDuringThisIteration =
                        progressMadeDuringThisIteration or preloader.continueLoading(positionUs)
                }
            }
            madeProgress = madeProgress or progressMadeDuringThisIteration
            // Stops once a full pass advances nothing, so loaders that cannot proceed do not make
            // this loop spin.
            if (!progressMadeDuringThisIteration) {
                return madeProgress
            }
        }
    }

    /**
     * The argument must be a response body. The delegate converter's result is wrapped in
     * Optional, so a null result becomes Optional.empty() instead of null.
     */
    override fun convert(value: Any?): Any? {
        val body = value as ResponsePayload
        return Optional.ofNullable((delegate as Converter<ResponsePayload, Any?>).convert(body))
    }

    /**
     * One above Long.MIN_VALUE, so it differs from the MIN_VALUE end marker used by the loader
     * methods.
     */
    override fun getNextSegmentAvailableTimeUs(streamEndPositionUs: Long, streamDurationUs: Long): Long = -9223372036854775807L
    /**
     * Returns the same location for every position, which fits the single segment reported by the
     * other methods.
     */
    override fun getSegmentUrl(streamEndPositionUs: Long): SegmentLocation = delegate as SegmentLocation
    override fun getFirstAvailableSegmentNum(streamEndPositionUs: Long, streamDurationUs: Long): Long = 0L
    /**
     * Takes the smallest buffered position and skips loaders that report Long.MIN_VALUE. Example:
     * 3000, MIN_VALUE and 7000 give 3000. If every loader reports MIN_VALUE, or the array is
     * empty, the result is MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        var bufferedPositionUs = Long.MAX_VALUE
        for (loadable in (delegate as Array<RequestStep>)) {
            val rendererBufferedPositionUs = loadable.bufferedPositionUs
            if (rendererBufferedPositionUs != Long.MIN_VALUE) {
                bufferedPositionUs = min(bufferedPositionUs, rendererBufferedPositionUs)
            }
        }
        return if (bufferedPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else bufferedPositionUs
    }

    /**
     * Same minimum rule as getBufferedPositionUs. continueLoading relies on MIN_VALUE here meaning
     * no loader has anything left to load.
     */
    override fun getNextLoadPositionUs(): Long {
        var nextLoadPositionUs = Long.MAX_VALUE
        for (loadable in (delegate as Array<RequestStep>)) {
            val rendererNextLoadPositionUs = loadable.nextLoadPositionUs
            if (rendererNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = min(nextLoadPositionUs, rendererNextLoadPositionUs)
            }
        }
        return if (nextLoadPositionUs == Long.MAX_VALUE) Long.MIN_VALUE else nextLoadPositionUs
    }

    override fun getTimeUs(position: Long): Long {
        return 0
    }

    override fun getSegmentCount(streamEndPositionUs: Long): Long = 1L

    /**
     * A null listener on the host means the update is silently dropped.
     */
    override fun onUpdated() {
        (delegate as ListenerHost).listener?.onUpdated()
    }

    /**
     * Returns true as soon as any loader is loading. An empty array gives false.
     */
    override fun isLoading(): Boolean {
        for (loadable in (delegate as Array<RequestStep>)) {
            if (loadable.isLoading) {
                return true
            }
        }
        return false
    }

    /**
     * Same null rule as onUpdated.
     */
    override fun onCleared() {
        (delegate as ListenerHost).listener?.onCleared()
    }

    override fun isExplicit(): Boolean {
        return true
    }

    override fun getFirstSegmentNum(): Long {
        return 0
    }

    override fun getAvailableSegmentCount(streamEndPositionUs: Long, streamDurationUs: Long): Long = 1L

    /**
     * Replaces the sheet's insets callback each time insets are applied. The old callback is
     * removed first, so it stops receiving sheet events. A new one is then built from the current
     * insets, attached to the window and registered. The insets are returned as given, not
     * consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val bottomSheetDelegate = (delegate as BottomSheetDelegate)
        val marginProvider = bottomSheetDelegate.insetsCallback
        if (marginProvider != null) {
            bottomSheetDelegate.behavior.removeBottomSheetCallback(marginProvider)
        }
        bottomSheetDelegate.insetsCallback = EdgeToEdgeCallback(bottomSheetDelegate.sheetView, insets)
        bottomSheetDelegate.insetsCallback.attachToWindow(bottomSheetDelegate.window)
        val bottomSheetBehavior: BottomSheetBehavior<*> = bottomSheetDelegate.behavior
        val marginProvider2 = bottomSheetDelegate.insetsCallback
        // addBottomSheetCallback guards against adding the same callback twice.
        bottomSheetBehavior.addBottomSheetCallback(marginProvider2)
        return insets
    }

    /**
     * Stores the loaded ad in the cache map under the request key. Map.put replaces any earlier ad
     * with the same key. Kind 15 requires the ad to be a FullscreenAd and every other kind a
     * VideoAd; otherwise the cast throws.
     */
    override fun onAdLoaded() {
        when (kind) {
            15 -> {
                val pendingLoad = delegate as PendingAdLoad
                val adsByKey = (pendingLoad.store as AdCache).entries as MutableMap<Any?, Any?>
                val adInstanceKey = (pendingLoad.params as AdRequestParams).key
                val emittedAd = pendingLoad.ad as FullscreenAd
                adsByKey.put(adInstanceKey, emittedAd)
            }
            else -> {
                val pendingLoad = delegate as PendingAdLoad
                val adsByKey = (pendingLoad.store as AdCache).entries as MutableMap<Any?, Any?>
                val adInstanceKey = (pendingLoad.params as AdRequestParams).key
                val emittedAd = pendingLoad.ad as VideoAd
                adsByKey.put(adInstanceKey, emittedAd)
            }
        }
    }

    /**
     * Only one item id triggers work, yet true is returned for every item, so other clicks are
     * reported as handled with nothing done. For that id, a non-cancelable dialog is shown first.
     * The configs of the activity's selected view models are collected into a set, which collapses
     * duplicates. A request manager is then built around that set and a task holding the dialog,
     * stored on the activity and started.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == 2131362411) {
            val configurationItem = delegate as ConfigurationItemDetailActivity
            val builder = DialogBuilder(configurationItem, 2132018464)
            builder.setTitle(2131952031)
            builder.setView(2131558563)
            builder.setCancelable(false)
            val dialog: Dialog = builder
                .setNegativeButton(2131951998, ActivityCallback(configurationItem, 0))
                .create()
            dialog.show()
            val targetPlacements = HashSet<Any?>()
            for (entry in configurationItem.h as HashSet<ConfigItemViewModel>) {
                targetPlacements.add(entry.config)
            }
            val requestManager = BatchAdRequestManager(
                configurationItem,
                targetPlacements,
                MediationTestTask(
                    22,
                    dialog,
                    configurationItem
                )
            )
            configurationItem.k = requestManager
            requestManager.c()
        }
        return true
    }

    /**
     * The reward's type and amount are not used; only the listener is notified.
     */
    override fun onUserEarnedReward(item: RewardItem) {
        (delegate as VideoRewardedAd).rewardListener.onUserEarnedReward()
    }

    // 컬렉션 wrapper (ArrayList delegate)
    fun addItem(element: Any?) {
        (delegate as ArrayList<Any?>).add(element)
    }

    /**
     * Adds every element of an array, collection, iterable or iterator to the list. Null does
     * nothing, and an empty array is skipped. Collection is checked before Iterable because every
     * Collection is also Iterable, so collections take the bulk addAll path. Any other type
     * throws.
     */
    fun addAllItems(elements: Any?) {
        if (elements == null) {
            return
        } else if (elements is Array<*>) {
            if (elements.size > 0) {
                val list = delegate as ArrayList<Any?>
                // Grows the backing array once before the bulk add, not step by step.
                list.ensureCapacity(list.size + elements.size)
                Collections.addAll(delegate as ArrayList<Any?>, *elements)
            }
        } else if (elements is Collection<*>) {
            (delegate as ArrayList<Any?>).addAll(elements)
        } else if (elements is Iterable<*>) {
            for (e in elements) {
                (delegate as ArrayList<Any?>).add(e)
            }
        } else if (elements is Iterator<*>) {
            // The iterator is fully drained, so the caller cannot read it again afterwards.
            var iterator: Iterator<*> = elements
            while (iterator.hasNext()) {
                (delegate as ArrayList<Any?>).add(iterator.next())
            }
        } else {
            throw UnsupportedOperationException(
                "Don't know how to spread " + elements.javaClass.toString()
            )
        }
    }

    // 주어진 RSA 공개키로 무작위 비밀값을 암호화한 키 묶음 두 개를 만든다. 실패하면 빈 목록을 돌려준다.
    fun createEncryptedKeys(publicKeyBase64: String?): ArrayList<KeyShare> {
        // The counter lives in the shared state, so ids keep increasing across calls. The first
        // call numbers its shares 0 and 1, and the next call 2 and 3. toByte keeps only the low 8
        // bits.
        val state = delegate as KeyBatchState
        try {
            var key: PublicKey? = null
            // A null key string skips decoding and reaches the "Invalid public Key" throw below.
            // The outer catch then turns that into an empty list.
            if (publicKeyBase64 != null) {
                try {
                    val bytes = Base64.decode(publicKeyBase64, 0)
                    val spec = if (bytes != null) X509EncodedKeySpec(bytes) else null
                    key = if (spec != null) KeyFactory.getInstance("RSA").generatePublic(spec) else null
                    if (key == null) {
                        throw Exception()
                    }
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    key = null
                }
            }
            if (key == null) {
                throw Exception("Invalid public Key")
            }
            val list = ArrayList<KeyShare>()
            list.clear()
            // Exactly two shares are produced whenever the key is valid.
            for (i in 0 until 2) {
                val share = KeyShare()
                share.idBytes = byteArrayOf((state.counter++).toByte())
                val secret = ByteArray(30)
                try {
                    SecureRandom().nextBytes(secret)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    for (index in 0 until 30) {
                        secret[index] = index.toByte()
                    }
                }
                // 0 바이트는 99로 바꾼다.
                for (index in 0 until 30) {
                    if (secret[index].toInt() == 0) {
                        secret[index] = 99
                    }
                }
                share.secret = secret
                val idBytes = share.idBytes
                // An encoding failure leaves encodedId null but does not stop the share from being
                // added.
                val encodedId: String? = try {
                    if (idBytes == null) {
                        throw Exception("Invalid data")
                    }
                    Base64.encodeToString(idBytes, 0)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    null
                }
                share.encodedId = encodedId
                val secretBytes = share.secret
                val encryptedSecret: String? = try {
                    if (secretBytes == null) {
                        throw Exception("Invalid data")
                    }
                    // RSA with OAEP padding over SHA-1. Mode 1 is Cipher.ENCRYPT_MODE, and the
                    // ciphertext is stored as Base64. On failure, encryptedSecret is null and the
                    // share is still added to the list.
                    val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA1AndMGF1Padding")
                    cipher.init(1, key)
                    Base64.encodeToString(cipher.doFinal(secretBytes), 0)
                } catch (e: Exception) {
                    ErrorReporter.report(e)
                    null
                }
                share.encryptedSecret = encryptedSecret
                list.add(share)
            }
            return list
        } catch (e: Exception) {
            ErrorReporter.report(e)
            return ArrayList()
        }
    }

    /**
     * Passes the position on to every loader in array order.
     */
    override fun reevaluateBuffer(positionUs: Long) {
        for (loadable in (delegate as Array<RequestStep>)) {
            loadable.reevaluateBuffer(positionUs)
        }
    }

    // 캐시된 설정 파일을 읽어 JSON으로 돌려준다. 파일이 없거나 읽기에 실패하면 null.
    fun loadCachedSettings(): JSONObject? {
        // Levels 3 and 2 are Log.DEBUG and Log.VERBOSE, so these messages are built only when that
        // level is enabled.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Checking for cached settings...", null)
        }
        var settings: JSONObject? = null
        var stream: FileInputStream? = null
        try {
            val file = delegate as File
            // A missing file returns null without an error log. The finally block still runs, with
            // stream still null.
            if (!file.exists()) {
                if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                    Log.v("FirebaseCrashlytics", "Settings file does not exist.", null)
                }
                return null
            }
            stream = FileInputStream(file)
            val content = CloseUtils.readFully(stream)
            // Invalid JSON or a read error is logged below. settings then stays null, so null is
            // returned.
            settings = JSONObject(content)
        } catch (e: Exception) {
            Log.e("FirebaseCrashlytics", "Failed to fetch cached settings", e)
        } finally {
            CloseUtils.closeQuietly(stream, "Error while closing settings cache file.")
        }
        return settings
    }

    fun size(): Int {
        return (delegate as ArrayList<Any?>).size
    }

    /**
     * Follows the Collection.toArray(T[]) contract. A large enough array is filled in place;
     * otherwise a new array of the same runtime type is returned.
     */
    fun copyToArray(array: Array<Any?>): Array<Any?> {
        return (delegate as ArrayList<Any?>).toArray(array)
    }

    @Throws(IOException::class)
    override fun z(): FileChannel {
        // A statSize of -1 means the descriptor is not a regular file. It is closed before the
        // exception is thrown. Otherwise the returned channel comes from an auto-closing stream
        // that owns the descriptor.
        if ((delegate as ParcelFileDescriptor).statSize == -1L) {
            (delegate as ParcelFileDescriptor).close()
            throw IllegalArgumentException("Not a file: " + (delegate as ParcelFileDescriptor))
        } else {
            return ParcelFileDescriptor.AutoCloseInputStream(delegate as ParcelFileDescriptor).channel
        }
    }

    /**
     * A null from the wrapped provider becomes a NullPointerException. A non-null instance is
     * returned unchanged.
     */
    override fun provide(): Any {
        val instance = (delegate as InstanceProvider).provide() as ProvidedInstance?
        return instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
