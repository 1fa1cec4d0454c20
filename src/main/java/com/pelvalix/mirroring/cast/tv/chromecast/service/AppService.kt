/*
 * Runs the mirroring stream as a started service and reports its state as a bound one.
 * onStartCommand dispatches the three IntentAction requests. startStream connects a FrameSource to
 * a new MjpegServer and moves the service to the foreground, and stopStream takes both down. Every
 * path ends in publish, which builds a ScreenMirrorButtonState from the current server and the
 * last error and emits it into serviceFlow. A non-null server is the only mark of a running
 * stream.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import android.util.Log
import appservice.AppServiceBinder
import appservice.ScreenMirrorState
import appservice.ScreenMirrorButtonState
import com.pelvalix.mirroring.cast.tv.chromecast.service.capture.FrameSource
import com.pelvalix.mirroring.cast.tv.chromecast.service.capture.ProjectionFrameSource
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import com.pelvalix.mirroring.cast.tv.chromecast.service.server.MjpegServer
import kotlinx.coroutines.flow.MutableSharedFlow
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * The screen-mirroring service: on StartStream it captures the screen and serves it as MJPEG over
 * HTTP on the port of the "serverPort" setting, so a browser on the network sees it; StopStream
 * ends it. Every change goes to the bound screens as a ScreenMirrorButtonState.
 */
class AppService : Service() {

    /**
     * replay = 1 means a screen that binds later still gets the latest state at once. The extra
     * buffer lets tryEmit succeed without suspending while collectors lag.
     */
    private val serviceFlow = MutableSharedFlow<ScreenMirrorState>(replay = 1, extraBufferCapacity = 16)
    private var server: MjpegServer? = null
    private var frameSource: FrameSource? = null
    /**
     * Last failure text. It stays until a successful start clears it, and stopStream leaves it in
     * place.
     */
    private var error: String? = null

    override fun onBind(intent: Intent?): IBinder = AppServiceBinder(serviceFlow)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (IntentAction.fromIntent(intent)) {
            IntentAction.StartStream -> startStream()
            IntentAction.StopStream -> stopStream()
            IntentAction.GetServiceState -> publish()
            null -> Log.w(TAG, "Unknown intent: $intent")
        }
        // After the system kills the service, it is not restarted. The stream stays off until a
        // new StartStream arrives.
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        stopStream()
        super.onDestroy()
    }

    private fun startStream() {
        // A second StartStream while the stream runs only publishes the current state again.
        if (server != null) return publish()
        val source = frameSourceFactory(this)
        // Null when no capture consent is stored (projectionData unset). Nothing starts and the
        // error is published.
        if (source == null) {
            error = "Screen capture permission missing"
            return publish()
        }
        val prefs = getSharedPreferences(SETTINGS, Context.MODE_PRIVATE)
        val port = prefs.getInt("serverPort", 8080)
        val quality = prefs.getInt("jpegQuality", 80)
        // The lambda publishes again whenever the number of open streams changes, so clientCount
        // stays current.
        val server = MjpegServer(port, quality) { publish() }
        try {
            server.startServer()
        } catch (e: Exception) {
            error = "Port $port: ${e.message}"
            return publish()
        }
        error = null
        this.server = server
        this.frameSource = source
        // Goes before source.start, because from Android 10 the platform requires a
        // media-projection foreground service to be running before the projection is obtained.
        startInForeground(port)
        // Frames arrive on the capture thread and go straight to the server's encoder.
        source.start { server.offerFrame(it) }
        publish()
    }

    private fun stopStream() {
        frameSource?.stop()
        frameSource = null
        server?.stopServer()
        server = null
        // Removes the notification. It is also called when the service never reached the
        // foreground, for example from onDestroy.
        stopForeground(true)
        publish()
    }

    private fun publish() {
        val server = server
        val state = ScreenMirrorButtonState(
            isMirroring = server != null,
            isDisabled = false,
            addresses = if (server != null) addresses(server.listeningPort) else emptyList(),
            clientCount = server?.clientCount ?: 0,
            error = error
        )
        serviceFlow.tryEmit(state)
    }

    /**
     * Lists IPv4 URLs for every interface that is up and not loopback. A null interface list gives
     * an empty result, and the notification then falls back to the port.
     */
    private fun addresses(port: Int): List<String> =
        NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
            .filter { it.isUp && !it.isLoopback }
            .flatMap { it.inetAddresses.toList() }
            .filterIsInstance<Inet4Address>()
            .map { "http://${it.hostAddress}:$port" }

    private fun startInForeground(port: Int) {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from Android O. Older versions use the builder without one.
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL, "Screen mirroring", NotificationManager.IMPORTANCE_LOW))
            Notification.Builder(this, CHANNEL)
        } else {
            @Suppress("DEPRECATION") Notification.Builder(this)
        }
        val notification = builder
            .setSmallIcon(android.R.drawable.ic_menu_share)
            .setContentTitle("Screen mirroring")
            .setContentText(addresses(port).firstOrNull() ?: "Port $port")
            .setOngoing(true)
            .build()
        // The foreground type argument exists only from Android Q.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
    }

    companion object {
        private const val TAG = "AppService"
        private const val CHANNEL = "screen_mirroring"
        private const val NOTIFICATION_ID = 53
        const val SETTINGS = "mirroring_settings"

        /** Shows a failure (app.net.retry.ServerExceptionHandler) to the bound screens. */
        @JvmStatic
        fun postStatus(service: AppService, status: status.ServerStatus) {
            // Sets only the error and leaves server as it is, so isMirroring keeps its value.
            service.error = status.text
            service.publish()
        }

        /** The screen-capture consent (set by the screen that asked for it). */
        @JvmField var projectionResultCode = 0
        /**
         * While this is null, frameSourceFactory returns null and startStream reports the missing
         * permission.
         */
        @JvmField var projectionData: Intent? = null

        /** Gives the service its frames: the screen through MediaProjection once consent is given. */
        @JvmField var frameSourceFactory: (Context) -> FrameSource? = { context ->
            projectionData?.let { ProjectionFrameSource(context.applicationContext, projectionResultCode, it) }
        }
    }
}
