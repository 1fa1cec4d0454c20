package app.cast2

import android.app.Application
import android.os.Looper
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.pelvalix.mirroring.cast.tv.casttotv.ui.DiscoveryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.ConnectException
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CastToTvTest {

    private val app = RuntimeEnvironment.getApplication()
    private val viewModel = CastViewModel(app)

    @After
    fun tearDown() {
        // Stops the media server before releasing, so port 8080 is free for the next test.
        viewModel.mediaServer?.stopServer()
        viewModel.release()
    }

    private fun idleUntil(done: () -> Boolean) {
        // At most 200 rounds of 25 ms, about 5 s of wall time, then it returns quietly and the
        // following assertions report the failure.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
    }

    private fun tvPlayState(): MediaControl.PlayStateStatus? {
        var state: MediaControl.PlayStateStatus? = null
        viewModel.getMediaControl()!!.getPlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(status: Any?) { state = status as MediaControl.PlayStateStatus }
            override fun onError(error: ServiceCommandError?) {}
        })
        // The listener is answered on the main looper, so the looper is idled before state is
        // read; null means no answer came.
        shadowOf(Looper.getMainLooper()).idle()
        return state
    }

    private fun discoveredTv(): ConnectableDeviceItem {
        viewModel.initCast()
        // single() fails the test unless exactly one device was discovered.
        idleUntil { !viewModel.devicesLiveData.value.isNullOrEmpty() }
        return viewModel.devicesLiveData.value!!.single() as ConnectableDeviceItem
    }

    @Test
    fun castsLocalVideoFromTheAppServerAndControlsPlayback() {
        // 64 KiB of bytes cycling through 0 to 255, large enough to check that the whole file is
        // served.
        val video = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(64 * 1024) { it.toByte() }) }
        val tv = discoveredTv()
        DiscoveryActivity.selectedTitle = video.path

        viewModel.castFile(video.path, "http://127.0.0.1:8080/clip.mp4", "video", tv.device!!, null)
        idleUntil { viewModel.getMediaControl() != null }

        // Fetching the URL directly shows that the server returns all 65,536 bytes, not just that
        // the device was given the address.
        assertEquals(64 * 1024, URL("http://127.0.0.1:8080/clip.mp4").readBytes().size)
        assertEquals(MediaControl.PlayStateStatus.Playing, tvPlayState())
        assertEquals(true, viewModel.playingLiveData.value)

        viewModel.pause()
        assertEquals(MediaControl.PlayStateStatus.Paused, tvPlayState())
        assertEquals(false, viewModel.playingLiveData.value)

        // Kept before stopping because the view model clears it; asking it afterwards shows that
        // the device went idle.
        val control = viewModel.getMediaControl()!!
        viewModel.stopPlayback()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, viewModel.getMediaControl())
        var state: Any? = null
        control.getPlayState(object : MediaControl.PlayStateListener {
            override fun onSuccess(status: Any?) { state = status }
            override fun onError(error: ServiceCommandError?) {}
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaControl.PlayStateStatus.Idle, state)
        // After stopping, nothing listens on 8080, so the connection is refused instead of served.
        assertTrue(runCatching { URL("http://127.0.0.1:8080/").readBytes() }.exceptionOrNull() is ConnectException)
    }

    @Test
    fun missingFileIsNotPlayedNorCastAgain() {
        // The player's reset callback casts the entry again: a failed cast must not call it.
        var reset = false
        // A static callback, set back to null at the end so it does not carry into other tests.
        CastCallbacks.resetCallback = { reset = true }
        val tv = discoveredTv()
        val gone = File(app.filesDir, "gone.mp3")
        DiscoveryActivity.selectedTitle = gone.path

        viewModel.castFile(gone.path, "http://127.0.0.1:8080/gone.mp3", "audio", tv.device!!, null)
        // Casting a missing file ends with playing set to false, so the wait ends there; no media
        // control ever appears.
        idleUntil { viewModel.playingLiveData.value == false }

        assertFalse(reset)
        assertEquals(null, viewModel.getMediaControl())
        assertFalse(viewModel.playingLiveData.value!!)
        CastCallbacks.resetCallback = null
    }
}
