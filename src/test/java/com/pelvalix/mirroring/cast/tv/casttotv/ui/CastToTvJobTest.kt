package com.pelvalix.mirroring.cast.tv.casttotv.ui

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import app.cast2.CastViewModel
import app.photos.PhotoItem
import app.prefs.Registry
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.pelvalix.mirroring.cast.tv.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.time.Duration

/** Issue 9: a media list opens discovery, the user picks the stand-in TV, the file is cast, the player controls it. */
@RunWith(RobolectricTestRunner::class)
class CastToTvJobTest {
    private val app = RuntimeEnvironment.getApplication()
    private val viewModel: CastViewModel by lazy { KoinJavaComponent.get(CastViewModel::class.java) }

    @After
    fun tearDown() {
        viewModel.mediaServer?.stopServer()
        Registry.entries.clear()
    }

    private fun network(vararg transports: Int) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(caps).addTransportType(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", done())
    }

    private fun tvState(control: MediaControl): Any? {
        var state: Any? = null
        control.getPlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(status: Any?) { state = status }
            override fun onError(error: ServiceCommandError?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        return state
    }

    @Test
    fun videoPickedInAListIsCastToTheChosenTvAndPausedFromThePlayer() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(32 * 1024) { it.toByte() }) }
        Registry.entries.clear()
        Registry.entries.add(PhotoItem("1", "clip", 0, "", "Movies", "32768", clip.path, Uri.fromFile(clip), "", "", ""))

        val start = Intent(app, DiscoveryActivity::class.java).putExtra("pos", 0).putExtra("type", "video")
        val discovery = Robolectric.buildActivity(DiscoveryActivity::class.java, start).setup().get()
        idleUntil { discovery.deviceAdapter.itemCount == 1 }
        val list = discovery.binding.listView
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Stand-in TV", row.findViewById<TextView>(R.id.nameTxt).text.toString())

        row.performClick()
        idleUntil { viewModel.getMediaControl() != null }
        val control = viewModel.getMediaControl()!!
        // The TV fetched the file from the app's own server on port 8080 and plays it.
        assertTrue(viewModel.getMediaUrl(), viewModel.getMediaUrl().endsWith(":8080/clip.mp4"))
        assertEquals(MediaControl.PlayStateStatus.Playing, tvState(control))

        idleUntil { shadowOf(discovery).peekNextStartedActivity() != null }
        val next = shadowOf(discovery).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, next.component!!.className)
        assertTrue(discovery.isFinishing)

        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        player.binding!!.playPauseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaControl.PlayStateStatus.Paused, tvState(control))
        assertEquals(false, viewModel.playingLiveData.value)
    }

    @Test
    fun withoutWifiTheNoWifiDialogShows() {
        network()
        Robolectric.buildActivity(DiscoveryActivity::class.java, Intent().putExtra("type", "photo")).setup()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.cast_no_wifi), dialog.findViewById<TextView>(R.id.noNetworkText).text.toString())
    }
}
