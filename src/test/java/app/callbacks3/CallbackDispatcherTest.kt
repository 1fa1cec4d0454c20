/*
 * Builds each screen in Robolectric, calls CallbackDispatcher directly with a state or a
 * permission answer, then reads the screen's views or the activity it started.
 */
package app.callbacks3

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.model.Product
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.chromecast.ui.fragment.StreamFragment
import netinfo.SourceInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import streamstate.ClientsState
import streamstate.TrafficState

/**
 * The mirroring screen's stream part as CallbackDispatcher id 15 feeds it the server's clients and traffic, and the
 * mirroring hub's storage-permission answer (id 9).
 */
@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherTest {

    private fun streamFragment(): StreamFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = StreamFragment()
        // commitNow attaches the fragment synchronously, so its binding and adapter exist before
        // the dispatcher is invoked.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun headerCountsConnectedClientsWhileTheListKeepsAll() {
        val fragment = streamFragment()
        val clients = listOf(
            Product(1, "192.168.1.20", false, false, true),
            Product(2, "192.168.1.21", false, true, false),
        )

        CallbackDispatcher(fragment, 15).invoke(ClientsState(clients))
        // Lets any list update posted to the main looper finish before currentList is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Only one of the two rows counts toward the header, yet the adapter keeps both.
        assertEquals("Connected clients: 1", fragment.binding.tvHeaderPrompt.text.toString())
        assertEquals(clients, fragment.adapter!!.currentList)
    }

    @Test
    fun speedShowsTheLatestSampleInMegabitsAndZeroWithoutSamples() {
        val fragment = streamFragment()
        val dispatcher = CallbackDispatcher(fragment, 15)

        // Only the last sample is shown: 131072 × 8 = 1,048,576, which gives 1.00 as the expected
        // text states, while the first sample's 262144 would give 2.00.
        dispatcher.invoke(TrafficState(listOf(SourceInfo(1000, 262144), SourceInfo(2000, 131072))))
        // The expected text uses the same pattern and the default locale, so the decimal separator
        // matches whatever locale the test runs in.
        assertEquals(String.format("Current traffic: %.2f Mbit/s", 1.0f), fragment.binding.tvSpeed.text.toString())

        // With no samples, the label falls back to a bare 0 instead of the formatted line.
        dispatcher.invoke(TrafficState(emptyList()))
        assertEquals("0", fragment.binding.tvSpeed.text.toString())
    }

    @Test
    fun storageGrantWithoutNetworkOpensAudiosAndADenialOpensNothing() {
        val screen = Robolectric.buildActivity(MirroringScreen::class.java).setup().get()
        val connectivity = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // An empty capabilities object, with no transport, sets up the no-network case for the
        // grant.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance())

        // The denial must start nothing; nextStartedActivity is null when no intent was recorded.
        CallbackDispatcher(screen, 9).invoke(false)
        assertNull(shadowOf(screen).nextStartedActivity)

        // A new dispatcher with the same id 9 carries the grant, which opens the audio screen.
        CallbackDispatcher(screen, 9).invoke(true)
        assertEquals(AudiosActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
