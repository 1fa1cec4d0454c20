package app.cast2

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.settings.DefaultSettings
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
import rb.J_2
import w0.I_2
import w0.s_2
import app.callbacks3.k_2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import kotlin.jvm.internal.E_2

/**
 * State for both Google Cast and Connect SDK playback. LiveData is set with postValue so that
 * listener threads can update it.
 */
class CastViewModel(application: Application) : AndroidViewModel(application), ServerCallback {

    var castContext: CastContext? = null
    var mediaRouter: I_2? = null
    var discoveryManager: DiscoveryManager? = null
    var selectedDevice: ConnectableDevice? = null
    var mediaServer: MyServerClass? = null
    private var retryCount = 0

    var connectedDevice: ConnectableDevice? = null

    @JvmField
    val mediaUrl = J_2.Y("")
    @JvmField
    val mimeType = J_2.Y("")

    val connectionState = J_2.Y(CastState.SEARCHING)
    val devices = k_2<DeviceItem>()
    val devicesLiveData = MutableLiveData<List<DeviceItem>>()
    val selectedDeviceLiveData = MutableLiveData<ConnectableDevice?>()

    val playbackState = J_2.Y(PlaybackState.IDLE)
    val playingLiveData = MutableLiveData<Boolean>()
    private var launchSession: LaunchSession? = null
    val durationLiveData = MutableLiveData<Int>()
    val positionLiveData = MutableLiveData<Int>()
    val progressLiveData = MutableLiveData<Float>()

    @JvmField
    val remoteMediaClient = J_2.Y<RemoteMediaClient?>(null)
    private val castSessionHolder = J_2.Y<CastSession?>(null)
    private val mediaControlHolder = J_2.Y<MediaControl?>(null)
    private val appContext: Context = application.applicationContext

    // Kept so that release() unregisters the same instances that were registered
    private val mediaRouteCallback = MediaRouteCallback(this)
    private val discoveryListener = DeviceDiscoveryListener(this)

    /**
     * DiscoveryManager.init must run before getInstance. The initial values let observers start at
     * zero progress with playing set to true.
     */
    init {
        DiscoveryManager.init(appContext)
        DiscoveryManager.getInstance().start()

        durationLiveData.postValue(0)
        positionLiveData.postValue(0)
        progressLiveData.postValue(0f)
        playingLiveData.postValue(true)
        selectedDeviceLiveData.postValue(null)

        (castSessionHolder.c())?.getVolume()
    }

    fun castLocalFile(receiver: ConnectableDevice?, url: String, mFullFilePath: String?) {
        // At most 10 attempts. retryCount is only ever incremented in this class, so the eleventh
        // call and every later one only invoke resetCallback.
        if (retryCount >= 10) {
            CastCallbacks.resetCallback?.invoke()
            return
        }
        retryCount++
        mediaUrl.g(url)
        selectedDevice = receiver
        // Any earlier server is stopped before a new one is bound to port 8080.
        mediaServer?.stopServer()

        try {
            // A null path throws NullPointerException here, which the IOException catch does not
            // handle.
            val file = File(mFullFilePath!!)
            // The MIME type comes from the lowercased extension, so "clip.MP4" is looked up as
            // "mp4". An unknown extension gives null.
            val mime = mFullFilePath?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    it.substringAfterLast('.').lowercase()
                )
            }
            this.mediaServer = MyServerClass(8080, file, mime, this)
        } catch (e: IOException) {

        }

        // The title is the last path segment of the URL, so ".../media/clip.mp4" gives "clip.mp4".
        val title = File(getMediaUrl()).name
        // The type sent is fixed for each category, whatever the file really is. When no check
        // matches, it is empty.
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
        // The shared CastCallbacks are rebound on every cast, so the last cast started owns seek,
        // play and ready handling.
        if (selectedDevice != null) {
            if (StringUtils.matches("video", getMimeType()) || StringUtils.matches("audio", getMimeType())) {
                selectedDevice?.mediaPlayer?.playMedia(mediaInfo, false, listener)
                    ?: Log.d("App Tag", "Play media failure: Null Object")
            } else if (StringUtils.matches("photo", getMimeType())) {
                selectedDevice?.mediaPlayer?.displayImage(mediaInfo, listener)
                    ?: Log.d("App Tag", "Play media failure: Null Object")
            }

            val seekBarFlag = E_2()
            CastCallbacks.seekCallback = LocalSeekCallback(this, seekBarFlag)
            CastCallbacks.playCallback = PlaybackCallback(this, 0)
            CastCallbacks.readyCallback = ReadyCallback(this, 0)
        }
    }

    fun castFile(path: String, url: String, mimeType: String, device: ConnectableDevice, mediaList: DefaultSettings) {
        mediaUrl.g(url)
        this.mimeType.g(mimeType)

        selectedDeviceLiveData.postValue(device)
        setConnectionState(CastState.CONNECTING)

        if (connectedDevice != null) {
            castLocalFile(device, getMediaUrl(), path)
        } else {
            // The listener is attached before connect() so that the connection event reaches it.
            device.addListener(DeviceConnectionListener(this))
            device.connect()
            // This is set as soon as connect() is requested, not on success, so the next castFile
            // takes the direct path.
            if (connectedDevice == null) connectedDevice = device
        }
    }

    fun castVideoUrl(selectedDevice: ConnectableDevice?, videoUrl: String?) {
        selectedDeviceLiveData.postValue(selectedDevice)
        setConnectionState(CastState.CONNECTING)

        if (connectedDevice != null) {
            this.selectedDevice = selectedDevice
            CastCallbacks.stopCallback?.invoke(true)

            // A null videoUrl throws here. The type is always video/mp4, whatever the stream is.
            val mediaInfo = MediaInfo.Builder(videoUrl!!, "video/mp4")
                .setTitle("Casting Video")
                .setIcon("http://www.connectsdk.com/files/2013/9656/8845/test_image_icon.jpg")
                .build()

            val listener = StreamLaunchListener(this)
            if (this.selectedDevice != null) {
                this.selectedDevice?.mediaPlayer?.playMedia(mediaInfo, false, listener)
                    ?: Log.d("App Tag", "Play media failure: Null Object")

                val seekBarFlag = E_2()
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

    fun getMediaControl(): MediaControl? = mediaControlHolder.c()
    fun getMimeType(): String = mimeType.c()
    fun getRemoteMediaClient(): RemoteMediaClient? = remoteMediaClient.c()
    fun getMediaUrl(): String = mediaUrl.c()

    /**
     * The pause goes to whichever of the Cast client or Connect SDK control is set. The flag is
     * posted whether or not either one succeeds.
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
     * After this, pause, play and stopPlayback skip the remote calls until new handles are set.
     */
    fun resetState() {
        remoteMediaClient.g(null)
        mediaControlHolder.g(null)
        playbackState.g(PlaybackState.IDLE)
        playingLiveData.postValue(false)
        durationLiveData.postValue(0)
        positionLiveData.postValue(0)
        progressLiveData.postValue(0f)
    }


    fun setConnectionState(state: CastState) {
        connectionState.g(state)
    }

    /**
     * Before initCast, mediaRouter and discoveryManager are null and only the connection state
     * changes.
     */
    fun startDiscovery() {
        val categories = ArrayList<String>()
        if (!categories.contains("android.media.intent.category.REMOTE_PLAYBACK")) {
            categories.add("android.media.intent.category.REMOTE_PLAYBACK")
        }

        val bundle = Bundle()
        bundle.putStringArrayList("controlCategories", categories)

        val selector = s_2(categories, bundle)
        mediaRouter?.a(selector, mediaRouteCallback, 1)
        discoveryManager?.start()
        setConnectionState(CastState.SEARCHING)
    }

    fun initCast() {
        castContext = CastContext.getSharedInstance()
        mediaRouter = I_2.d(appContext)
        discoveryManager = DiscoveryManager.getInstance()

        castContext?.addCastStateListener(CastStateListener(this))
        discoveryManager?.addListener(discoveryListener)

        startDiscovery()
    }

    /**
     * The Cast client is stopped first. readyCallback runs before the Connect SDK control is
     * stopped and the state is reset.
     */
    fun stopPlayback() {
        getRemoteMediaClient()?.stop()
        if (mediaRouter != null) I_2.g(2)
        CastCallbacks.readyCallback?.invoke()
        getMediaControl()?.stop(null)
        resetState()
    }

    /**
     * Removes the same callback and listener instances that startDiscovery and initCast
     * registered.
     */
    fun release() {
        mediaRouter?.e(mediaRouteCallback)
        discoveryManager?.removeListener(discoveryListener)
        discoveryManager?.stop()
    }
}
