/*
 * Bundles many unrelated callback, provider and encoder roles into one class whose constructors
 * store only a kind number and an untyped delegate. Most methods cast the delegate to the single
 * type they need and forward to it. An instance can therefore serve only the methods whose cast
 * matches what its constructor stored; any other call throws ClassCastException. Apart from the
 * constructors, only build branches on kind. Kind and delegate are the only state, and they are
 * fixed at construction.
 */
package webview

import access.ViewCommand
import ad.core.AdSession
import ad.core.AdUtils
import ad.core.ApiRequest
import ad.core.EventCache
import ad.core.EventCacheTags
import ad.core.JsonResultCallback
import ad.core.JsonUtil
import ad.core.OutputStateMapping
import ad.core.RequestTags
import ad.core.ViewRegistry
import ad.core.ViewStateProcessor
import ad.core.ViewTreeWalker
import ad.core.ViewWalker
import ads.error.AdError2
import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener as MenuItemClickListener
import app.dialog.DialogCallback
import app.dialog.MenuHost
import app.dialog.OmAdEvents
import app.model.DiscoveryCallbacks
import app.model.ServiceAddedCall
import app.model.ServiceRemovedCall
import app.model.TaggedValue
import app.sort.EventTracker
import compat.BuilderApi29
import compat.BuilderApi30
import compat.BuilderBase
import encode.DataEncoder
import com.bumptech.glide.load.Options as EncodeOptions
import events.AdEventsLoader
import fallback.DefaultSourceLoader
import loader.AssetOpener
import loader.AssetSourceLoader
import loader.DelegatingSourceLoader
import loader.MediaSessionWrapper
import loader.PlayerCallbacks
import loader.SourceLoader
import logging.LogSink
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuModel
import net.HandlerExecutor
import r2.ResponseDispatcher as Request
import java.lang.Runnable as ResponseCallback
import pangle.AppOpenAd
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool as ByteArrayPool
import messages.RpcMessage as Message
import errors.ProtocolException as ProtocolError
import thrift.TProtocolUtil as ProtocolUtil
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil as NavigationHelper
import O1.ResponseMessage as ResponseData
import rpcerrors.RpcApplicationException as ApplicationError
import rpc.RequestProcessor
import exceptions.TException as RpcException
import application.StateHolder
import util.ConnectionTypeMapper
import protocol.ContextWrapperBase
import R.TaskRunnable
import transport.Transport
import webkit.ProviderFactory
import com.bumptech.glide.load.data.StreamAssetPathFetcher as k_2

import android.content.res.AssetManager
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.webkit.WebView

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.MenuClickAccess
import androidx.drawerlayout.widget.DrawerLayout

import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener

import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.json.JSONException
import org.json.JSONObject

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.Executor

class WebViewAdapter : DialogCallback, MenuItemClickListener, MenuCallback, ViewCommand, ProviderFactory,
    RequestProcessor, PlayerCallbacks, AssetOpener, DataEncoder, ViewStateProcessor, JsonResultCallback, LogSink,
    PAGAppOpenAdInteractionListener {

    // Selects which wrapped object this instance works on
    @JvmField
    val kind: Int
    /**
     * Every method that uses this field casts it to its own expected type, so the caller must pick
     * the constructor whose delegate fits the methods it will call.
     */
    @JvmField
    val delegate: Any

    /**
     * Kinds 19, 21 and 23 get a fixed delegate. Every other kind gets a builder chosen by the
     * running SDK level: 30 or above gives BuilderApi30, 29 gives BuilderApi29, and 28 or below
     * gives BuilderBase.
     */
    constructor(kind: Int) {
        this.kind = kind
        this.delegate = when (kind) {
            19 -> {
                ArrayDeque<Any?>()
            }
            21 -> {
                // The loader receives this adapter too, so the loader and the adapter refer to
                // each other.
                AdEventsLoader(this, 18)
            }
            23 -> {
                OmAdEvents(0)
            }
            else -> {
                Build.VERSION.SDK_INT.let { sdkInt ->
                    if (sdkInt >= 30) {
                        BuilderApi30()
                    } else if (sdkInt >= 29) {
                        BuilderApi29()
                    } else {
                        BuilderBase()
                    }
                }
            }
        }
    }

    /**
     * Stores the delegate as given, and nothing checks it against kind; build with kind 20, for
     * example, needs an AssetManager here.
     */
    constructor(delegate: Any, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Fixes kind at 17 for any handler; postResponse later casts this delegate to Executor.
     */
    constructor(handler: Handler) {
        this.kind = 17
        this.delegate = HandlerExecutor(handler)
    }

    constructor(delegate: StateHolder) {
        this.kind = 5
        this.delegate = delegate
    }

    /**
     * Starts from zero bounds and adds only a noOutputDevice flag. The status from the UI mode
     * check goes through EventTracker.indexOf into OutputStateMapping.mapping, and only a mapped
     * value of 1 sets the flag. If put throws JSONException, the error is logged and the object is
     * returned without the flag.
     */
    override fun createStateJson(v: View): JSONObject {
        var noOutputDevice = false

        val jsonObject = JsonUtil.createBounds(0, 0, 0, 0)

        // Only a television UI mode reports the stored output state; anything else counts as state 2
        val uiModeManager = AdUtils.uiModeManager
        val uiModeType = uiModeManager?.currentModeType
        val status = if (uiModeManager != null && uiModeType != 1 && uiModeType == 4) {
            AdUtils.outputState
        } else {
            2
        }

        // The status's index must fall inside the mapping array; any mapped value other than 1
        // leaves the flag false.
        when (OutputStateMapping.mapping[EventTracker.indexOf(status)]) {
            1 -> noOutputDevice = true
            else -> {}
        }

        try {
            jsonObject.put("noOutputDevice", noOutputDevice)
        } catch (e: JSONException) {
            AdUtils.logOmidError("Error with setting output device status", e)
        }

        return jsonObject
    }

    override fun getSupportedFeatures2(): Array<String> {
        return (delegate as WebViewProviderFactoryBoundaryInterface).supportedFeatures
    }

    /**
     * Sets responseDelivered under the request's lock before anything is queued, so the flag is
     * already true when the task starts. It then adds a post-response marker and runs a
     * TaskRunnable carrying the request, the response and the optional runnable on the delegate
     * Executor.
     */
    fun postResponse(r: Request, response: ResponseData, runnable: ResponseCallback?) {
        synchronized(r.lock) { r.responseDelivered = true }
        r.addMarker("post-response")
        ((delegate as Executor)).execute(
            TaskRunnable(
                r,
                response,
                runnable,
                14
            ))
    }

    /**
     * Gets a raw provider object from the factory delegate and converts it with castToSuppLibClass
     * into the boundary interface. getStatics and getWebkitToCompatConverter below unwrap their
     * objects the same way.
     */
    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface {
        return NavigationHelper.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        ) as WebViewProviderBoundaryInterface
    }

    override fun onResponse(surface: ApiRequest?, responseString: JSONObject?) {}

    override fun closeDrawer(view: View): Boolean {
        val result = (delegate as DrawerLayout).isDrawerOpen(view)
        // This acts only when isDrawerOpen(view) holds and getDrawerLockMode(view) is not 2. The method returns
        // true only after closeDrawer(view) was called.
        if (result && (delegate as DrawerLayout).getDrawerLockMode(view) != 2) {
            (delegate as DrawerLayout).closeDrawer(view)
            return true
        }
        return false
    }

    override fun getStatics(): StaticsBoundaryInterface {
        return NavigationHelper.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).statics
        ) as StaticsBoundaryInterface
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface {
        return NavigationHelper.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (delegate as WebViewProviderFactoryBoundaryInterface).webkitToCompatConverter
        ) as WebkitToCompatConverterBoundaryInterface
    }

    /**
     * Builds a new fetcher on each call from the asset manager and path string, without using the
     * delegate.
     */
    override fun openFetcher(assets: AssetManager, headers: String): k_2 {
        val x = 1
        return k_2(assets, headers)
    }

    /**
     * Always logs the failed request's name. Only when the request and its events are both
     * non-null does it write each event into the EventCache delegate's preferences.
     */
    override fun onError(error: ApiRequest?, message: AdError2?) {
        val str1: String = RequestTags.TAG
        AdUtils.logDebug(
            str1,
            ConnectionTypeMapper.builderFor(str1, "TAG", "Request ").append(error?.name).append(" failed!").toString()
        )
        if (error != null) {
            val events = error.events
            if (events != null) {
                val cache = delegate as EventCache
                // Keep every event of the failed request, keyed by its name and timestamp
                try {
                    // Each key is event_name followed directly by event_timestamp, so name click
                    // with timestamp 1700 gives click1700, and a later event with the same pair
                    // overwrites it. Each put is applied on its own, so an exception stops the
                    // loop but keeps the events already written.
                    for (event in AdUtils.toList(events) as ArrayList<JSONObject>) {
                        cache.preferences.edit()
                            .putString(event.getString("event_name") + event.getLong("event_timestamp"),
                                event.toString()).apply()
                    }
                } catch (e: Exception) {
                    val tag = EventCacheTags.TAG
                    ConnectionTypeMapper.logError(tag, "TAG", "cacheEventToTrackingRequestBodyAndSave error ", e, tag)
                }
            }
        }
    }

    /**
     * Copies the input stream into the destination file through a 65536-byte buffer borrowed from
     * the pool. It returns true only when the copy and the close both finished. After any
     * IOException it returns false and logs at debug level when that level is enabled.
     */
    override fun encode(content: Any, destination: File, options: EncodeOptions): Boolean {
        val input = content as InputStream
        val buffer = (delegate as ByteArrayPool).get(65536, ByteArray::class.java) as ByteArray
        var isSuccessful = false
        var os: OutputStream? = null

        try {
            os = FileOutputStream(destination as File)
            var length: Int
            // read returns -1 at end of stream; a read of zero bytes writes nothing and the loop
            // tries again.
            while (input.read(buffer).also { length = it } != -1) {
                os.write(buffer, 0, length)
            }
            os.close()
            isSuccessful = true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // Closes the stream on the failure path as well and ignores any close error; the
            // buffer then goes back to the pool whether or not the copy succeeded.
            if (os != null) {
                try {
                    os.close()
                } catch (e: IOException) {
                    // Ignored
                }
            }
            (delegate as ByteArrayPool).put(buffer)
        }

        return isSuccessful
    }

    /**
     * The delegate must be the type its branch casts to: an AssetManager for 20, the
     * AdEventsLoader made by the kind-21 constructor for 21, and otherwise an OmAdEvents such as
     * the one the kind-23 constructor makes.
     */
    override fun build(assetsProvider: MediaSessionWrapper): SourceLoader {
        return when (this.kind) {
            20 -> AssetSourceLoader(delegate as AssetManager, this)
            21 -> DelegatingSourceLoader(delegate as AdEventsLoader, 1)
            else -> DefaultSourceLoader(delegate as OmAdEvents)
        }
    }

    /**
     * Reads one message header and dispatches on its name to the DiscoveryCallbacks delegate.
     * serviceAdded and serviceRemoved decode their argument objects and pass hostname, canonical
     * hostname and port on without replying. searchComplete and discoveryComplete decode an
     * optional domain, and only discoveryComplete writes a reply. Returns false only after
     * catching a ProtocolError; RpcException and IOException from the other steps reach the
     * caller.
     */
    @Throws(RpcException::class, IOException::class)
    override fun process(inProt: ContextWrapperBase, outProt: ContextWrapperBase): Boolean {
        val msg: Message = inProt.readMessageBegin()
        // Every reply echoes this sequence id so the caller can match it to its request.
        val msgSeqID = msg.sequenceId
        var retval = true
        try {
            if (msg.name == "serviceAdded") {
                val args = ServiceAddedCall()
                args.read(inProt)
                // Finishes reading the request before the callback runs.
                inProt.readMessageEnd()
                (delegate as DiscoveryCallbacks).serviceAdded(
                    args.hostname,
                    args.canonicalHostname,
                    args.port
                )
            } else if (msg.name == "serviceRemoved") {
                val args = ServiceRemovedCall()
                args.read(inProt)
                inProt.readMessageEnd()
                (delegate as DiscoveryCallbacks).serviceRemoved(
                    args.hostname,
                    args.canonicalHostname,
                    args.port
                )
            } else if (msg.name == "searchComplete") {
                // domain stays null when field 1 is absent or arrives with any type other than 11.
                var domain: String? = null

                inProt.readStructBegin()
                // read struct
                f@ while (true) {
                    // Field headers are read one by one. A type byte of 0 ends the struct, field 1
                    // with type 11 is read as the domain, and every other field is skipped by its
                    // type so that the next header is read from the right place.
                    val schemeField = inProt.readFieldBegin()
                    when (schemeField.type) {
                        0.toByte() -> break@f
                        else -> when (schemeField.id.toInt()) {
                            1 -> {
                                when (schemeField.type) {
                                    11.toByte() -> {
                                        domain = inProt.readString()
                                    }
                                    else -> ProtocolUtil.skip(inProt, schemeField.type)
                                }
                            }
                            else -> ProtocolUtil.skip(inProt, schemeField.type)
                        }
                    }
                    inProt.readFieldEnd()
                }

                inProt.readStructEnd()
                inProt.readMessageEnd()
                (delegate as DiscoveryCallbacks).searchComplete(domain)
            } else if (msg.name == "discoveryComplete") {
                // Decodes the domain with the same field loop as searchComplete.
                var domain: String? = null

                inProt.readStructBegin()
                f@ while (true) {
                    val schemeField = inProt.readFieldBegin()
                    when (schemeField.type) {
                        0.toByte() -> break@f
                        else -> when {
                            schemeField.id.toInt() == 1 -> when (schemeField.type) {
                                11.toByte() -> domain = inProt.readString()
                                else -> ProtocolUtil.skip(inProt, schemeField.type)
                            }
                            else -> ProtocolUtil.skip(inProt, schemeField.type)
                        }
                    }
                    inProt.readFieldEnd()
                }
                inProt.readStructEnd()
                inProt.readMessageEnd()

                // The reply body is made before the callback and written whatever the callback
                // did.
                val result = TaggedValue(26)
                (delegate as DiscoveryCallbacks).discoveryComplete(domain)
                // The reply carries the request's sequence id and message type byte 2, and the
                // flush sends it through the transport at once.
                outProt.writeMessageBegin(Message("discoveryComplete", 2.toByte(), msgSeqID))
                result.write(outProt)
                outProt.writeMessageEnd()
                (outProt.transport as Transport).flush()
            } else {
                // Skips the unread arguments so that the input is consumed before the error reply
                // is written.
                ProtocolUtil.skip(inProt, 12.toByte())
                inProt.readMessageEnd()

                // Error code 1 names the method: a call named foo yields Invalid method name:
                // 'foo', sent with message type byte 3.
                val x = ApplicationError(1, "Invalid method name: '" + msg.name + "'")
                outProt.writeMessageBegin(Message(msg.name, 3.toByte(), msg.sequenceId))
                x.write(outProt)
                outProt.writeMessageEnd()
                (outProt.transport as Transport).flush()
            }
        }
        catch (e: ProtocolError) {
            // The error reply reuses the message name and sequence id, and code 7 carries the
            // exception's message.
            inProt.readMessageEnd()
            val x = ApplicationError(7, e.message)
            outProt.writeMessageBegin(Message(msg.name, 3.toByte(), msgSeqID))
            x.write(outProt)
            outProt.writeMessageEnd()
            (outProt.transport as Transport).flush()
            retval = false
        }
        return retval
    }

    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
        val actionMenuView = delegate as ActionMenuView
        val menuPresenter = MenuClickAccess.itemClickListener(actionMenuView)
        // Returns false when the listener is null. Otherwise the menu host is tried first, and the toolbar listener only when that
        // returns false.
        if (menuPresenter == null) return false

        // The listener stored on the ActionMenuView must be an OmAdEvents whose target is a
        // Toolbar; any other object throws ClassCastException.
        val clickHandler = menuPresenter as OmAdEvents
        val toolbar = clickHandler.target as Toolbar

        if (MenuClickAccess.menuHostHandles(toolbar, item)) {
            return true
        }

        val listener = MenuClickAccess.itemClickListener(toolbar)
        return listener != null && listener.onMenuItemClick(item)
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val actionMenuView = delegate as ActionMenuView
        // The callback read from the ActionMenuView decides where the mode change goes.
        val menuPresenter = MenuClickAccess.menuBuilderCallback(actionMenuView)
        if (menuPresenter != null) {
            // A change is dropped when the callback is null.
            menuPresenter.onMenuModeChange(menu)
        }
    }

    /**
     * Each ad callback casts the delegate to AppOpenAd and does nothing while that ad's callback
     * is null.
     */
    override fun onAdClicked() {
        val listener = delegate as AppOpenAd
        listener.callback?.let {
            it.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        val listener = delegate as AppOpenAd
        listener.callback?.let {
            it.onAdClosed()
        }
    }

    override fun onAdShowed() {
        val listener = delegate as AppOpenAd
        // The open is reported before the impression, and the callback is read again for the
        // impression, so if it becomes null in between only the open is reported.
        listener.callback?.let {
            it.onAdOpened()
            listener.callback?.reportAdImpression()
        }
    }

    /**
     * Forwards with id 0 to the MenuHost's callback and returns its answer.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return (delegate as MenuHost).callback.onMenuItemSelected(0, item)
    }

    /**
     * Collects the root views of sessions registered in ViewRegistry, then walks each root with
     * the ViewTreeWalker, passing the delegate as the state processor. When there is no registry,
     * nothing is walked.
     */
    override fun reportViewability(view: View?, obstructions: JSONObject?, walker: ViewWalker?, isRoot: Boolean, isDeep: Boolean) {
        val anchors = ArrayList<View>()

        val registry = ViewRegistry.instance
        if (registry != null) {
            // Iterates a read-only view of the registry's sessions, so the loop cannot alter that
            // collection.
            val values: Collection<AdSession> = Collections.unmodifiableCollection(registry.sessions)
            // Collect the distinct root views of visible sessions, ordered by elevation
            val c2 = 3 + values.size * 2
            val identityHashMap = IdentityHashMap<View, View>(c2)
            values.forEach loop@ { adSession ->
                val refAnchor = adSession.viewRef
                // The session holds its view through a reference that may already be cleared; a
                // null, detached or hidden view adds nothing.
                val anchor = refAnchor.get() as View?
                if (anchor != null && anchor.isAttachedToWindow() && anchor.isShown()) {
                    // Skip anchors with a fully transparent view on their way up the hierarchy
                    var current: View? = anchor
                    // Climbs the parents only while they are Views and stops at the first parent
                    // that is not.
                    while (current != null) {
                        if (current.alpha == 0f) return@loop
                        val parent = current.parent
                        current = if (parent is View) parent else null
                    }

                    val rootView = anchor.rootView
                    // The identity map compares roots by reference, so sessions that share a root
                    // add it only once.
                    if (rootView == null || identityHashMap.containsKey(rootView)) return@loop
                    identityHashMap[rootView] = rootView
                    val z = rootView.z
                    // Insertion sort by z: j moves back from the end past every root with a larger
                    // z, so roots with equal z keep their arrival order. With roots at z 0 and 5
                    // and a new one at 2, j stops at 1 and the list becomes 0, 2, 5.
                    var j = anchors.size
                    run breakLabel@ {
                        while (j > 0) {
                            if (anchors[j - 1].z <= z) return@breakLabel
                            j--
                        }
                    }
                    anchors.add(j, rootView)
                }
            }
        }

        // Roots are walked in ascending z, lowest first.
        anchors.forEach { anchorRoot ->
            (walker as ViewTreeWalker).walk(anchorRoot, delegate as ViewStateProcessor, obstructions, isDeep)
        }
    }

    /**
     * Passes the call to every sink in the delegate array in order; an exception from one sink
     * stops the ones after it.
     */
    override fun log(inRetval: Int, url: String, description: String) {
        for (logSink in (delegate as Array<LogSink>)) {
            logSink.log(inRetval, url, description)
        }
    }
}
