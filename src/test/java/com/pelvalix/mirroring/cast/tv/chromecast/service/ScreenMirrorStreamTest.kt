/*
 * Checks the screen-mirroring HTTP stream of AppService. The service is built by Robolectric with
 * its frame source factory set to DrawnFrameSource, started and stopped through IntentAction
 * start-service intents, and observed either through the replay cache of its binder's serviceFlow
 * or through a ServiceActivity subclass that records each ScreenMirrorState. The first test reads
 * the MJPEG stream over a real socket; the second attaches StreamFragment and checks the shown
 * address, the client count text and the copy button. Both write a free port into the service's
 * settings before the service starts.
 */
package com.pelvalix.mirroring.cast.tv.chromecast.service

import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.view.View
import android.widget.TextView
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment
import android.content.Context
import android.os.Looper
import app.service.ServiceActivity
import appservice.ScreenMirrorState
import appservice.AppServiceBinder
import appservice.ScreenMirrorButtonState
import com.pelvalix.mirroring.cast.tv.chromecast.service.capture.DrawnFrameSource
import com.pelvalix.mirroring.cast.tv.chromecast.service.helper.IntentAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenMirrorStreamTest {

    @Test
    fun startStreamServesScreenAsMjpegAndStopEndsIt() {
        val app = RuntimeEnvironment.getApplication()
        // Opening and closing a ServerSocket on port 0 yields a port that was free a moment ago;
        // commit() writes synchronously so the service reads this port when it starts.
        val port = ServerSocket(0).use { it.localPort }
        app.getSharedPreferences(AppService.SETTINGS, Context.MODE_PRIVATE).edit().putInt("serverPort", port).commit()
        // Set before the service starts so the stream takes its frames from DrawnFrameSource.
        AppService.frameSourceFactory = { DrawnFrameSource() }

        // The send is only recorded by the shadow application; the test takes that intent and
        // feeds it to a service it builds itself, so onStartCommand sees exactly what was sent.
        IntentAction.StartStream.sendToAppService(app)
        val start = shadowOf(app).nextStartedService
        val controller = Robolectric.buildService(AppService::class.java, start).create()
        // Bound before startCommand so the flow's replay cache can be read for the state the
        // command produces.
        val binder = controller.get().onBind(start) as AppServiceBinder
        controller.startCommand(0, 1)
        val started = binder.serviceFlow.replayCache.last() as ScreenMirrorButtonState
        assertTrue(started.isMirroring)

        // The index page must link to the stream path.
        val page = URL("http://127.0.0.1:$port/").readText()
        assertTrue(page.contains("/stream.mjpeg"))

        val stream = URL("http://127.0.0.1:$port/stream.mjpeg").openConnection() as HttpURLConnection
        assertTrue(stream.contentType.startsWith("multipart/x-mixed-replace"))
        val input = DataInputStream(stream.inputStream)
        // Each part is header lines up to a blank line, starting with the boundary
        // "--screenframe", then Content-Length bytes of JPEG, then the line ending after the body;
        // reading two parts shows frames keep coming.
        repeat(2) {
            val headers = generateSequence { input.readLine() }.takeWhile { it.isNotEmpty() }.toList()
            assertEquals("--screenframe", headers[0])
            val length = headers.first { it.startsWith("Content-Length:") }.substringAfter(':').trim().toInt()
            val jpeg = ByteArray(length).also { input.readFully(it) }
            // Masking with 0xff turns the signed byte into 0..255 before comparing with the JPEG
            // start marker bytes.
            assertEquals(0xFF, jpeg[0].toInt() and 0xff)
            assertEquals(0xD8, jpeg[1].toInt() and 0xff)
            input.readLine()
        }
        // This stream connection is still open, so the service counts exactly one client.
        assertEquals(1, (binder.serviceFlow.replayCache.last() as ScreenMirrorButtonState).clientCount)

        IntentAction.StopStream.sendToAppService(app)
        // withIntent swaps the intent used by the next startCommand on the same controller; start
        // id 2 follows the first command.
        controller.withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertFalse((binder.serviceFlow.replayCache.last() as ScreenMirrorButtonState).isMirroring)
        // Drains the stream until the server closes it; runCatching absorbs an error if the socket
        // is reset instead of closed.
        runCatching { while (input.read() != -1) Unit }
        val refused = runCatching { URL("http://127.0.0.1:$port/").readText() }.exceptionOrNull()
        // Once stopped, nothing listens on the port, so the request fails to connect.
        assertTrue(refused is ConnectException)
    }

    /**
     * Pops started-service intents until one carries the wanted action, skipping any other start
     * requests queued before it; if none matches, the !! throws.
     */
    private fun sent(app: Application, action: IntentAction): android.content.Intent {
        while (true) {
            val intent = shadowOf(app).nextStartedService!!
            if (IntentAction.fromIntent(intent) == action) return intent
        }
    }

    /** A screen on the app's ServiceActivity base, as the mirroring screen is. */
    class MirrorScreen : ServiceActivity(android.R.layout.simple_list_item_1) {
        /**
         * Every state the base class delivers, in arrival order; the test reads the last one.
         */
        val messages = mutableListOf<ScreenMirrorState>()
        override fun onServiceMessage(state: ScreenMirrorState) {
            messages += state
        }
    }

    @Test
    fun mirroringScreenShowsTheAddressABrowserOpensAndCopiesIt() {
        val app = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        app.getSharedPreferences(AppService.SETTINGS, Context.MODE_PRIVATE).edit().putInt("serverPort", port).commit()
        AppService.frameSourceFactory = { DrawnFrameSource() }
        // Created without a start; the bind is wired by hand so the screen's bindService receives
        // this service's binder.
        val service = Robolectric.buildService(AppService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, AppService::class.java), service.get().onBind(null)
        )

        val screen = Robolectric.buildActivity(MirrorScreen::class.java).setup().get()
        val stream = StreamFragment()
        // commitNow attaches the fragment synchronously so its view exists before the stream
        // starts.
        screen.supportFragmentManager.beginTransaction().add(android.R.id.content, stream).commitNow()
        IntentAction.StartStream.sendToAppService(screen)
        service.withIntent(sent(app, IntentAction.StartStream)).startCommand(0, 1)
        // Idling delivers the service's new state to the screen and the fragment on the main
        // looper.
        shadowOf(Looper.getMainLooper()).idle()

        val state = screen.messages.last() as ScreenMirrorButtonState
        assertTrue(state.isMirroring)
        val shown = stream.requireView().findViewById<TextView>(R.id.streamAddress)!!.text.toString()
        // The fragment shows the first address the service reports, and that address answers HTTP
        // with the same index page.
        assertEquals(state.addresses.first(), shown)
        assertTrue(URL("$shown/").readText().contains("/stream.mjpeg"))
        // Nobody has opened the stream yet, so the count text is formatted with 0.
        assertEquals(app.getString(R.string.stream_clients, 0), stream.requireView().findViewById<TextView>(R.id.streamClients)!!.text.toString())

        stream.requireView().findViewById<View>(R.id.streamCopy)!!.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!
        assertEquals(shown, clip.getItemAt(0).text.toString())

        IntentAction.StopStream.sendToAppService(screen)
        service.withIntent(sent(app, IntentAction.StopStream)).startCommand(0, 2)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse((screen.messages.last() as ScreenMirrorButtonState).isMirroring)
    }
}
