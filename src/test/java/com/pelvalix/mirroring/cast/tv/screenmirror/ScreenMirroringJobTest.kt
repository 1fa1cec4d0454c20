/*
 * Drives screen mirroring under Robolectric from the hub to a browser and back. The test chooses a
 * free port, stores it in AppService's settings, swaps in a drawn frame source and creates the
 * service, binding its binder so activities that bind AppService reach this instance. Robolectric
 * only records startService calls, so sent() pulls each recorded intent by IntentAction and the
 * test feeds it to the service controller with rising start ids, in the order the app sends them:
 * GetServiceState, StartStream, StopStream. Between steps, plain HTTP checks the index page and
 * one MJPEG frame, and the UI shows the client count, copies and shares the address, and finishes
 * on stop. The second test checks that picking a Miracast brand opens the system Wi-Fi display
 * settings.
 */
package com.pelvalix.mirroring.cast.tv.screenmirror

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import appservice.ScreenMirrorButtonState
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.chromecast.service.AppService
import com.pelvalix.mirroring.cast.tv.chromecast.service.capture.DrawnFrameSource
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import com.pelvalix.mirroring.cast.tv.chromecast.ui.activity.ChromeCastFunctionActivity
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.DataInputStream
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenMirroringJobTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Runs every main-looper task already due, without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The next service intent the app sent that asks AppService for [action]. */
    private fun sent(action: IntentAction): Intent {
        while (true) {
            val intent = shadowOf(app).nextStartedService!!
            if (IntentAction.fromIntent(intent) == action) return intent
        }
    }

    @Test
    fun mirroringFromTheHubServesTheScreenToABrowserUntilStopped() {
        // Port 0 makes the OS pick a free port; use closes the socket at once so AppService can
        // bind that port.
        val port = ServerSocket(0).use { it.localPort }
        // commit writes synchronously, so the port is stored before the service is created.
        app.getSharedPreferences(AppService.SETTINGS, Context.MODE_PRIVATE).edit().putInt("serverPort", port).commit()
        // The host's screen capture: a drawn bitmap stands in for MediaProjection's frames.
        AppService.frameSourceFactory = { DrawnFrameSource() }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Only onCreate runs here; start commands come later through startCommand.
        val service = Robolectric.buildService(AppService::class.java).create()
        // Registers the service's binder, so a bindService call from an activity connects to this
        // instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppService::class.java), service.get().onBind(null)
        )

        val hub = Robolectric.buildActivity(MirroringScreen::class.java).setup().get()
        hub.findViewById<View>(R.id.mirroring_chromecast).performClick()
        idle()
        val castIntent = shadowOf(hub).nextStartedActivity
        assertEquals(ChromeCastFunctionActivity::class.java.name, castIntent.component!!.className)

        val cast = Robolectric.buildActivity(ChromeCastFunctionActivity::class.java, castIntent).setup().get()
        cast.binding.mirrorButton.performClick()
        // The mirror button asks for screen-capture consent for a result; the test answers with
        // RESULT_OK and an empty Intent.
        val consent = shadowOf(cast).nextStartedActivityForResult
        assertEquals(cast.screenCaptureRequestCode, consent.requestCode)
        shadowOf(cast).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        idle()
        val mirrorIntent = shadowOf(cast).nextStartedActivity
        assertEquals(ScreenMirrorActivity::class.java.name, mirrorIntent.component!!.className)

        val screen = Robolectric.buildActivity(ScreenMirrorActivity::class.java, mirrorIntent).setup().get()
        // The mirror screen asks for the service state when it starts; delivering it lets the
        // screen label its start button.
        service.withIntent(sent(IntentAction.GetServiceState)).startCommand(0, 1)
        idle()
        val start = screen.binding!!.startButton
        // The label is compared with the string resource of that raw id; after streaming starts it
        // must show the resource of the next id.
        assertEquals(screen.getString(2131951752), start.text.toString())
        start.performClick()
        // Moves the looper clock 1.5 s, so work the tap posts with a delay has run before the
        // StartStream intent is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        service.withIntent(sent(IntentAction.StartStream)).startCommand(0, 2)
        idle()

        val stream = screen.supportFragmentManager.fragments.filterIsInstance<StreamFragment>().single()
        val address = stream.requireView().findViewById<TextView>(R.id.streamAddress).text.toString()
        // The shown address must end with the port stored in the settings.
        assertTrue(address, address.endsWith(":$port"))
        // The index page must link to the MJPEG stream.
        assertTrue(URL("http://127.0.0.1:$port/").readText().contains("/stream.mjpeg"))
        val mjpeg = URL("http://127.0.0.1:$port/stream.mjpeg").openConnection() as HttpURLConnection
        assertTrue(mjpeg.contentType.startsWith("multipart/x-mixed-replace"))
        val input = DataInputStream(mjpeg.inputStream)
        // Reads the first part's header lines up to the blank line that ends them.
        val headers = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
        // Content-Length gives the exact byte count of the first frame, so readFully takes just
        // that frame.
        val length = headers.first { it.startsWith("Content-Length:") }.substringAfter(':').trim().toInt()
        val jpeg = ByteArray(length).also { input.readFully(it) }
        // Byte 1 goes in the high 8 bits and byte 0 in the low 8, each masked with 0xff against
        // sign extension, so the value is 0xD8FF only when byte 0 is 0xFF and byte 1 is 0xD8.
        assertEquals(0xD8FF, (jpeg[1].toInt() and 0xff shl 8) or (jpeg[0].toInt() and 0xff))
        idle()
        // After idling, the stream fragment counts the still-open connection as one client.
        assertEquals(app.getString(R.string.stream_clients, 1), stream.requireView().findViewById<TextView>(R.id.streamClients).text.toString())
        assertEquals(screen.getString(2131951753), start.text.toString())

        stream.requireView().findViewById<View>(R.id.streamCopy).performClick()
        assertEquals(address, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        stream.requireView().findViewById<View>(R.id.streamShare).performClick()
        // Share opens a chooser; the inner intent in EXTRA_INTENT carries the address as its text.
        val share = shadowOf(screen).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(address, share.getStringExtra(Intent.EXTRA_TEXT))

        // A second tap on the same button stops the stream, and the service then receives
        // StopStream.
        start.performClick()
        service.withIntent(sent(IntentAction.StopStream)).startCommand(0, 3)
        idle()
        assertTrue(screen.isFinishing)
        // Drains the open stream until the server closes it; runCatching absorbs a reset instead
        // of end of stream.
        runCatching { while (input.read() != -1) Unit }
        // ConnectException shows that nothing listens on the port any more.
        assertTrue(runCatching { URL("http://127.0.0.1:$port/").readText() }.exceptionOrNull() is ConnectException)
    }

    @Test
    fun miracastOpensTheSystemCastSettingsForTheChosenBrand() {
        val screen = Robolectric.buildActivity(MiracastActivity::class.java).setup().get()
        val brands = screen.binding.allTvBrands
        // Exact 1080 x 1920 specs lay out the brand list so row 1 has a view holder to click.
        brands.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        brands.layout(0, 0, 1080, 1920)
        brands.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The chosen brand's name from supportedBrands appears on the settings button.
        assertEquals(screen.supportedBrands[1], screen.binding.btnSetting.text.toString())
        assertEquals("android.settings.WIFI_DISPLAY_SETTINGS", shadowOf(screen).nextStartedActivity.action)
    }
}
