/*
 * Holds the casting state for the screen and drives two stacks side by side: Connect SDK devices
 * found by DiscoveryManager, and Cast routes found through MediaRouter and CastContext. initCast
 * must run before startDiscovery, because it creates the router and manager that startDiscovery
 * and release use; until then those calls do nothing. castFile and castVideoUrl connect a device
 * on first use, then hand the media to its player and install seek, play and ready handlers in
 * CastCallbacks. Playback commands go to whichever of the Cast client and the Connect SDK control
 * is set, and results reach the UI through the LiveData and StateFlow fields.
 */
package app.cast2

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.StringUtils
import com.connectsdk.core.MediaInfo
import com.connectsdk.device.ConnectableDevice
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.sessions.LaunchSession
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.pelvalix.mirroring.cast.tv.casttotv.server.MyServerClass
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.mediarouter.media.MediaRouter
import androidx.mediarouter.media.MediaRouteSelector
import app.callbacks3.DeviceList
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlin.jvm.internal.Ref

class CastViewModel(application: Application) : AndroidViewModel(application), ServerCallback {

    var castContext: CastContext? = null
    var mediaRouter: MediaRouter? = null
    var discoveryManager: DiscoveryManager? = null
    @JvmField var selectedDevice: ConnectableDevice? = null
    var mediaServer: MyServerClass? = null
    /**
     * Incremented on each castLocalFile call; once it reaches 10, castLocalFile invokes
     * resetCallback and returns before casting.
     */
    var retryCount = 0

    /**
     * Set once connect() has been called on a device; castFile and castVideoUrl check it to choose
     * between casting at once and connecting first.
     */
    @JvmField var connectedDevice: ConnectableDevice? = null

    @JvmField
    val mediaUrl = MutableStateFlow("")
    @JvmField
    val mimeType = MutableStateFlow("")

    /**
     * Starts as SEARCHING, which startDiscovery sets again; the cast methods move it to
     * CONNECTING.
     */
    val connectionState = MutableStateFlow(CastState.SEARCHING)
    val devices = DeviceList()
    val devicesLiveData = MutableLiveData<DeviceList>()
    val selectedDeviceLiveData = MutableLiveData<ConnectableDevice?>()

    val playbackState = MutableStateFlow(PlaybackState.IDLE)
    val playingLiveData = MutableLiveData<Boolean>()
    var launchSession: LaunchSession? = null
    @JvmField val durationLiveData = MutableLiveData<Int>()
    val positionLiveData = MutableLiveData<Int>()
    val progressLiveData = MutableLiveData<Float>()

    @JvmField
    val remoteMediaClient = MutableStateFlow<RemoteMediaClient?>(null)
    private val castSessionHolder = MutableStateFlow<CastSession?>(null)
    val mediaControlHolder = MutableStateFlow<MediaControl?>(null)
    private val appContext: Context = application.applicationContext

    // Kept so that release() unregisters the same instances that were registered
    private val mediaRouteCallback = MediaRouteCallback(this)
    private val discoveryListener = DeviceDiscoveryListener(this)
    private val castStateListener = CastStateListener(this)

    /**
     * Discovery starts at construction, before initCast. The UI values are posted, so observers
     * receive them on the main thread, and playing starts as true.
     */
    init {
        DiscoveryManager.init(appContext)
        DiscoveryManager.getInstance().start()

        durationLiveData.postValue(0)
        positionLiveData.postValue(0)
        progressLiveData.postValue(0f)
        playingLiveData.postValue(true)
        selectedDeviceLiveData.postValue(null)

        (castSessionHolder.value)?.getVolume()
    }

    fun castLocalFile(receiver: ConnectableDevice?, url: String, mFullFilePath: String?) {
        if (retryCount >= 10) {
            CastCallbacks.resetCallback?.invoke()
            return
        }
        retryCount++
        mediaUrl.value = url
        selectedDevice = receiver
        // Any earlier server is stopped before a new one is built for this file.
        mediaServer?.stopServer()

        try {
            // The server gets the local file and a MIME type looked up from the lowercased
            // extension, e.g. "/sdcard/Clip.MP4" gives "mp4".
            val file = File(mFullFilePath!!)
            val mime = mFullFilePath?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    it.substringAfterLast('.').lowercase()
                )
            }
            this.mediaServer = MyServerClass(8080, file, mime, this)
        } catch (e: IOException) {

        }

        // The title is the last path segment of the URL, e.g. ".../files/movie.mp4" gives
        // "movie.mp4".
        val title = File(getMediaUrl()).name
        // The media type sent to the device comes from the mimeType flow set by castFile, not from
        // the file's extension. The first matching category wins, and no match gives an empty
        // type.
        val mediaType = when {
            StringUtils.matches("video", getMimeType()) -> "video/mp4"
            StringUtils.matches("photo", getMimeType()) -> "image/jpeg"
            StringUtils.matches("audio", getMimeType()) -> "audio/mp3"
            else -> ""
        }

        CastCallbacks.stopCallback?.invoke(true)

        val mediaInfo = MediaInfo.Builder(getMediaUrl(), mediaType)
            .setTitle(title)
            .setIcon("http://www.connectsdk.com/files/2013/9656/8845/test_image_icon.jpg")
            .build()

        val listener = MediaLaunchListener(this)
        // Video and audio go through playMedia and photos through displayImage. If the device has
        // no media player, only a log line is written.
        if (selectedDevice != null) {
            if (StringUtils.matches("video", getMimeType()) || StringUtils.matches("audio", getMimeType())) {
                selectedDevice?.mediaPlayer?.playMedia(mediaInfo, false, listener)
                    ?: Log.d("App Tag", "Play media failure: Null Object")
            } else if (StringUtils.matches("photo", getMimeType())) {
                selectedDevice?.mediaPlayer?.displayImage(mediaInfo, listener)
                    ?: Log.d("App Tag", "Play media failure: Null Object")
            }

            // The seek, play and ready handlers are installed only when a device is selected; this
            // local path passes 0 where castVideoUrl passes 1.
            val seekBarFlag = Ref.BooleanRef()
            CastCallbacks.seekCallback = LocalSeekCallback(this, seekBarFlag)
            CastCallbacks.playCallback = PlaybackCallback(this, 0)
            CastCallbacks.readyCallback = ReadyCallback(this, 0)
        }
    }

    fun castFile(path: String, url: String, mimeType: String, device: ConnectableDevice, mediaList: Any?) {
        mediaUrl.value = url
        this.mimeType.value = mimeType

        selectedDeviceLiveData.postValue(device)
        setConnectionState(CastState.CONNECTING)

        // With a device already connected, the file is cast at once. Otherwise
        // DeviceConnectionListener is attached before connect(), so it is in place for the
        // connection result.
        if (connectedDevice != null) {
            castLocalFile(device, getMediaUrl(), path)
        } else {
            device.addListener(DeviceConnectionListener(this))
            device.connect()
            // connectedDevice is recorded right after connect() returns, so the next castFile call
            // takes the direct branch.
            if (connectedDevice == null) connectedDevice = device
        }
    }

    fun castVideoUrl(selectedDevice: ConnectableDevice?, videoUrl: String?) {
        selectedDeviceLiveData.postValue(selectedDevice)
        setConnectionState(CastState.CONNECTING)

        if (connectedDevice != null) {
            // The parameter shadows the property, so "this." is needed to store it; in the else
            // branch below, selectedDevice means the parameter.
            this.selectedDevice = selectedDevice
            CastCallbacks.stopCallback?.invoke(true)

            val mediaInfo = MediaInfo.Builder(videoUrl!!, "video/mp4")
                .setTitle("Casting Video")
                .setIcon("http://www.connectsdk.com/files/2013/9656/8845/test_image_icon.jpg")
                .build()

            val listener = StreamLaunchListener(this)
            if (this.selectedDevice != null) {
                this.selectedDevice?.mediaPlayer?.playMedia(mediaInfo, false, listener)
                    ?: Log.d("App Tag", "Play media failure: Null Object")

                val seekBarFlag = Ref.BooleanRef()
                // Unlike the local path, this uses RemoteSeekCallback and passes 1 to the play and
                // ready handlers.
                CastCallbacks.seekCallback = RemoteSeekCallback(this, seekBarFlag)
                CastCallbacks.playCallback = PlaybackCallback(this, 1)
                CastCallbacks.readyCallback = ReadyCallback(this, 1)
            }
        } else {
            selectedDevice?.addListener(DeviceConnectionListener(this))
            selectedDevice?.connect()
            if (connectedDevice == null) connectedDevice = selectedDevice
        }
    }

    fun getMediaControl(): MediaControl? = mediaControlHolder.value
    fun getMimeType(): String = mimeType.value
    fun getRemoteMediaClient(): RemoteMediaClient? = remoteMediaClient.value
    fun getMediaUrl(): String = mediaUrl.value

    /**
     * Both controllers are called because either may be null. playingLiveData is posted at once,
     * not when the device confirms.
     */
    fun pause() {
        getRemoteMediaClient()?.pause()
        getMediaControl()?.pause(ResponseSwitchListener(0))
        playingLiveData.postValue(false)
    }

    fun play() {
        getRemoteMediaClient()?.play()
        getMediaControl()?.play(ResponseSwitchListener(1))
        playingLiveData.postValue(true)
    }

    /**
     * Clears both controllers, so later play, pause and stop calls reach nothing until new ones
     * are set.
     */
    fun resetState() {
        remoteMediaClient.value = null
        mediaControlHolder.value = null
        playbackState.value = PlaybackState.IDLE
        playingLiveData.postValue(false)
        durationLiveData.postValue(0)
        positionLiveData.postValue(0)
        progressLiveData.postValue(0f)
    }


    fun setConnectionState(state: CastState) {
        connectionState.value = state
    }

    /**
     * Needs initCast first, or mediaRouter and discoveryManager are null and nothing scans. The
     * selector is read from a bundle under the key MediaRouteSelector.fromBundle expects, asking
     * for routes in the remote playback category.
     */
    fun startDiscovery() {
        val categories = ArrayList<String>()
        if (!categories.contains("android.media.intent.category.REMOTE_PLAYBACK")) {
            categories.add("android.media.intent.category.REMOTE_PLAYBACK")
        }

        val bundle = Bundle()
        bundle.putStringArrayList("controlCategories", categories)

        val selector = MediaRouteSelector.fromBundle(bundle)
        mediaRouter?.addCallback(selector, mediaRouteCallback, 1)
        discoveryManager?.start()
        setConnectionState(CastState.SEARCHING)
    }

    /**
     * The listeners are added before startDiscovery, so devices found by the first scan reach
     * them.
     */
    fun initCast() {
        castContext = CastContext.getSharedInstance()
        mediaRouter = MediaRouter.getInstance(appContext)
        discoveryManager = DiscoveryManager.getInstance()

        castContext?.addCastStateListener(castStateListener)
        discoveryManager?.addListener(discoveryListener)

        startDiscovery()
    }

    /**
     * Both controllers are stopped before resetState clears them; in the reverse order there would
     * be nothing left to stop.
     */
    fun stopPlayback() {
        getRemoteMediaClient()?.stop()
        mediaRouter?.unselect(2)
        CastCallbacks.readyCallback?.invoke()
        getMediaControl()?.stop(null)
        resetState()
    }

    /**
     * Removes the same listener instances that initCast added, and also stops the discovery
     * started in init.
     */
    fun release() {
        mediaRouter?.removeCallback(mediaRouteCallback)
        discoveryManager?.removeListener(discoveryListener)
        castContext?.removeCastStateListener(castStateListener)
        discoveryManager?.stop()
    }
}
