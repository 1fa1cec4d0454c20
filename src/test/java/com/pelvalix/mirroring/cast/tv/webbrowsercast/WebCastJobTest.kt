/*
 * Drives the browser-to-TV cast flow under Robolectric, building each activity from the intent the
 * previous one started. A query opens LoadWebsiteForCasting, whose WebView reports video links and
 * whose stream icon starts DiscoveryActivity for a result. A local HttpServer records every path
 * it serves, so the first test can prove the device fetched the stream. setUp makes the active
 * network report Wi-Fi before any activity starts.
 */
package com.pelvalix.mirroring.cast.tv.webbrowsercast

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.inputmethod.EditorInfo
import app.cast2.CastViewModel
import app.webbrowser.listeners.VideoLinkBridge
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.MediaPlayerActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.net.InetSocketAddress
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class WebCastJobTest {
    private val app = RuntimeEnvironment.getApplication()

    /** This machine's web server: the stream a page links to. */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    /**
     * Request paths in arrival order. The first test expects exactly one entry, so a second
     * request of any kind fails it.
     */
    private val fetched = mutableListOf<String>()

    @Before
    fun setUp() {
        server.createContext("/") { ex ->
            fetched.add(ex.requestURI.path)
            // A minimal HLS playlist: the header and one 10-second entry pointing at clip.ts,
            // which the first test expects never to be fetched.
            val body = "#EXTM3U\n#EXTINF:10,\nclip.ts\n".toByteArray()
            // A positive length sends a fixed Content-Length. A length of 0 would make HttpServer
            // use chunked encoding.
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        // Discovery needs Wi-Fi.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
    }

    @After
    fun tearDown() = server.stop(0)

    /**
     * Each of up to 300 rounds moves the main looper's clock on by 100 ms, running what falls due,
     * then sleeps 20 ms of real time for work on other threads. The wait is bounded at about 30 s
     * of looper time and 6 s of sleep.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", done())
    }

    private fun browser() = Robolectric.buildActivity(CustomBrowserActivity::class.java).setup().get()

    private fun search(activity: CustomBrowserActivity, query: String) {
        activity.binding.urlEditText.setText(query)
        activity.binding.urlEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun searchOpensTheCastPageWhichPicksUpTheVideoThePagePlaysAndCastsItToTheTv() {
        val browser = browser()
        search(browser, "cats on tv")

        val started = shadowOf(browser).nextStartedActivity
        assertEquals(LoadWebsiteForCasting::class.java.name, started.component!!.className)
        // Spaces in the query become +, so the three words of "cats on tv" arrive joined by +.
        val url = "https://www.google.com/search?q=cats+on+tv"
        assertEquals(url, started.getStringExtra("browser_url"))

        val page = Robolectric.buildActivity(LoadWebsiteForCasting::class.java, started).setup().get()
        assertEquals("Browsing Data", page.binding.titleText.text.toString())
        val webView = shadowOf(page.binding.webView)
        assertEquals(url, webView.lastLoadedUrl)

        // The page's script reports the playing video through the "Android" bridge.
        val bridge = webView.getJavascriptInterface("Android") as VideoLinkBridge
        bridge.processVideoLinks("https://media.example/clip.mp4")
        assertEquals("https://media.example/clip.mp4", page.videoUrl)

        // A stream the page loads later (served from this machine) replaces it.
        val stream = "http://127.0.0.1:${server.address.port}/live.m3u8"
        // The client is called directly, with the page's WebView as the caller. A later accepted
        // link overwrites videoUrl rather than being kept beside it.
        webView.webViewClient.onLoadResource(page.binding.webView, stream)
        assertEquals(stream, page.videoUrl)

        // Cast: no TV yet, so discovery opens; the user picks the stand-in TV, which then plays the stream.
        page.binding.streamIcon.performClick()
        val toDiscovery = shadowOf(page).nextStartedActivityForResult
        assertEquals(1345, toDiscovery.requestCode)
        val discovery = Robolectric.buildActivity(DiscoveryActivity::class.java, toDiscovery.intent).setup().get()
        // The device list fills asynchronously, so time is advanced until the first row has a
        // bound view holder.
        idleUntil { discovery.binding.listView.findViewHolderForAdapterPosition(0) != null }
        discovery.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idleUntil { discovery.isFinishing }
        // The two activities were built separately, so the discovery result is handed to the page
        // by hand under the same request intent.
        shadowOf(page).receiveResult(toDiscovery.intent, shadowOf(discovery).resultCode, shadowOf(discovery).resultIntent)

        val tv = KoinJavaComponent.get<CastViewModel>(CastViewModel::class.java)
        idleUntil { tv.getMediaControl() != null }
        var state: Any? = null
        // The play state comes back through the listener. onError leaves state null, so an error
        // shows up as a failed comparison.
        tv.getMediaControl()!!.getPlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(status: Any?) { state = status }
            override fun onError(error: ServiceCommandError?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaControl.PlayStateStatus.Playing, state)
        // Exactly one request, for the playlist path: the device fetched the stream from the local
        // server once.
        assertEquals(listOf("/live.m3u8"), fetched)
        val player = shadowOf(page).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, player.component!!.className)
        assertEquals(stream, player.getStringExtra("server_video_url"))
    }

    @Test
    fun shortQueriesAndNonVideoLinksAreIgnored_castingWithoutAVideoSaysTheUrlIsInvalid() {
        val browser = browser()
        // A two-letter query is rejected with a toast and nothing starts, while the four-letter
        // "news" below goes through.
        search(browser, "tv")
        assertNull(shadowOf(browser).nextStartedActivity)
        assertEquals("Please enter a longer search query", ShadowToast.getTextOfLatestToast())

        search(browser, "news")
        val page = Robolectric.buildActivity(LoadWebsiteForCasting::class.java, shadowOf(browser).nextStartedActivity)
            .setup().get()
        val bridge = shadowOf(page.binding.webView).getJavascriptInterface("Android") as VideoLinkBridge
        bridge.processVideoLinks("blob:https://media.example/1234")
        bridge.processVideoLinks("https://media.example/page.html")
        assertNull(page.videoUrl)

        // Casting with no video caught: once discovery hands back a TV, the screen says the URL is invalid.
        page.binding.streamIcon.performClick()
        val toDiscovery = shadowOf(page).nextStartedActivityForResult
        // Discovery is skipped: RESULT_OK with an empty intent is enough for the page to go on.
        // With no video caught, the page then shows the invalid-URL string.
        shadowOf(page).receiveResult(toDiscovery.intent, Activity.RESULT_OK, Intent())
        assertEquals(app.getString(R.string.invalid_video_url), ShadowToast.getTextOfLatestToast())
    }
}
