/*
 * Runs the IPTV screens end to end under Robolectric against a LocalDataServer that each test
 * starts on the local machine. setUp gives the active network a Wi-Fi transport, starts the
 * server, points ApiSettings at its base URL and backdates the tap guard. Each step builds the
 * next activity from the intent the previous one recorded, so extras travel exactly as the app
 * wrote them. idleUntil is the only way the tests wait: it advances the main looper, lays out an
 * optional list so its rows bind, and lets background threads run until a condition holds.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule

import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.cast2.CastViewModel
import app.prefs.SafeClickListener
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule.ApiSettings
import fi.iki.elonen.NanoHTTPD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import standin.localserver.LocalDataServer
import java.io.File
import java.time.Duration

/**
 * The IPTV countries (searchable) come from the API served on this machine, a country opens its
 * channels (searchable), a channel plays its stream and is cast to the stand-in TV; with the server down
 * the countries screen says so and the channels screen shows the no-internet dialog.
 */
@RunWith(RobolectricTestRunner::class)
class IptvScreensTest {
    /**
     * The Robolectric application, used for system services, the hand-built intent and
     * ApiSettings.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new test instance per test, so each test gets its own server object, and it
     * only listens once setUp starts it.
     */
    private val server = LocalDataServer(0, File(LocalDataServer.DEFAULT_FOLDER))

    @Before
    fun setUp() {
        // The active network gets a Wi-Fi transport, so code that reads the connectivity manager's
        // capabilities finds a connection; the offline test relies on the server being down
        // instead.
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // The server starts before any activity is built, so the first request a screen makes
        // finds it listening; false is NanoHTTPD's daemon flag.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
        ApiSettings.setBaseUrl(app, server.baseUrl())
        // The last tap is set 1501 ms before the current clock, so the first tap of a test counts
        // as more than 1500 ms after the previous one.
        SafeClickListener.lastClickTime = android.os.SystemClock.elapsedRealtime() - 1501
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Up to 200 rounds, each moving the looper clock 100 ms (20 s simulated in all) and sleeping
     * 20 ms of real time so network threads can deliver; a final check then fails the test with
     * "condition not reached".
     */
    private fun idleUntil(list: RecyclerView? = null, done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Robolectric does not lay views out by itself; measure(0, 0) passes UNSPECIFIED
            // specs, and the 1080 x 1920 layout binds the visible rows so
            // findViewHolderForAdapterPosition can return them.
            list?.run { measure(0, 0); layout(0, 0, 1080, 1920) }
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", done())
    }

    /**
     * Reads the given TextView of every adapter position; an unbound row makes the !! throw, so
     * callers first wait for the last expected position.
     */
    private fun names(list: RecyclerView, id: Int) = (0 until list.adapter!!.itemCount)
        .map { list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(id).text.toString() }

    @Test
    fun countriesAndChannelsSearchedAChannelPlaysAndIsCastToTheTv() {
        val countries = Robolectric.buildActivity(IptvCountriesActivity::class.java).setup().get()
        val list = countries.findViewById<RecyclerView>(R.id.rv_countries_055b)
        // Position 3 is the fourth row, so this waits for all four countries asserted next.
        idleUntil(list) { list.findViewHolderForAdapterPosition(3) != null }
        assertEquals(listOf("Canada", "France", "Germany", "United Kingdom"), names(list, R.id.countryName))
        // Lower-case "king" must still match "United Kingdom"; the wait needs both the shrunken
        // count and a rebound first row.
        countries.findViewById<EditText>(R.id.et_country_name_01f3).setText("king")
        idleUntil(list) { list.adapter!!.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }
        assertEquals(listOf("United Kingdom"), names(list, R.id.countryName))
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Robolectric records the started intent instead of launching it; that intent builds
        // ChannelActivity, carrying the country extras.
        val open = shadowOf(countries).nextStartedActivity
        assertEquals(ChannelActivity::class.java.name, open.component!!.className)

        // The NSFW channel and the one without a stream are left out.
        val channels = Robolectric.buildActivity(ChannelActivity::class.java, open).setup().get()
        val grid = channels.findViewById<RecyclerView>(R.id.channelsRecycler)
        // Position 1 bound means both remaining channels are laid out.
        idleUntil(grid) { grid.findViewHolderForAdapterPosition(1) != null }
        assertEquals(listOf("Local News", "Sports One"), names(grid, R.id.channelName))
        // Upper-case "NEWS" must match "Local News", so the channel filter ignores case as well.
        channels.findViewById<EditText>(R.id.etCountryName).setText("NEWS")
        idleUntil(grid) { grid.adapter!!.itemCount == 1 && grid.findViewHolderForAdapterPosition(0) != null }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = shadowOf(channels).nextStartedActivity
        val url = server.baseUrl() + "live/news.m3u8"
        assertEquals(IptvPlayerScreen::class.java.name, play.component!!.className)
        // The channel hands its stream URL to the player under the "PATH" extra.
        assertEquals(url, play.getStringExtra("PATH"))

        val player = Robolectric.buildActivity(IptvPlayerScreen::class.java, play).setup().get()
        // The player must exist right after setup, or the !! fails.
        val exo = player.findViewById<StyledPlayerView>(R.id.playerView).player!!
        assertEquals(Uri.parse(url), exo.currentMediaItem!!.localConfiguration!!.uri)

        // Discovery is started for a result; the recorded request is answered later with
        // receiveResult.
        player.findViewById<View>(R.id.ivCastDiscoveryButton).performClick()
        val forResult = shadowOf(player).nextStartedActivityForResult
        assertEquals(IptvDiscoveryScreen::class.java.name, forResult.intent.component!!.className)
        val discovery = Robolectric.buildActivity(IptvDiscoveryScreen::class.java, forResult.intent).setup().get()
        val devices = discovery.findViewById<RecyclerView>(R.id.list_view_0580)
        idleUntil(devices) { devices.findViewHolderForAdapterPosition(0) != null }
        devices.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The discovery screen finishes itself once a device row is tapped; its result code and
        // intent are then read from its shadow.
        idleUntil { discovery.isFinishing }
        // Delivers discovery's result to the player as the system would, which begins the cast
        // connection.
        shadowOf(player).receiveResult(forResult.intent, shadowOf(discovery).resultCode, shadowOf(discovery).resultIntent)

        // The TV fetched the stream URL and plays it; the player shows the stop-casting button.
        val viewModel = KoinJavaComponent.get<CastViewModel>(CastViewModel::class.java)
        // The view model comes from Koin's global container; its media control stays null until
        // the connection completes.
        idleUntil { viewModel.getMediaControl() != null }
        // state stays null if onError fires, so a failed query fails the Playing assertion.
        var state: Any? = null
        viewModel.getMediaControl()!!.getPlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(status: Any?) { state = status }
            override fun onError(error: ServiceCommandError?) {}
        })
        // Runs the posted listener callback before state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaControl.PlayStateStatus.Playing, state)
        assertEquals(View.VISIBLE, player.findViewById<View>(R.id.ivCastStopButton).visibility)
    }

    @Test
    fun serverDownTheCountriesScreenSaysNoDataAndTheChannelsScreenShowsTheNoInternetDialog() {
        // Stopped before any screen is built, so every API request fails.
        server.stop()
        Robolectric.buildActivity(IptvCountriesActivity::class.java).setup()
        idleUntil { ShadowToast.getTextOfLatestToast() == "No data available" }
        // With no country rows to tap, the channels intent is built by hand with the country code
        // and name extras.
        val open = Intent(app, ChannelActivity::class.java).putExtra("country_code", "UK").putExtra("country_name", "United Kingdom")
        val channels = Robolectric.buildActivity(ChannelActivity::class.java, open).setup().get()
        // Waits until the newest dialog is the one containing the try-again button, not merely any
        // dialog.
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tryAgainButton) != null }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The adapter exists but holds no channels when the request fails.
        assertEquals(0, channels.findViewById<RecyclerView>(R.id.channelsRecycler).adapter!!.itemCount)
    }
}
