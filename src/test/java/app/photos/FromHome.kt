/*
 * Shared test steps that walk the app the way a user does. tap puts the connectivity shadow on
 * Wi-Fi, builds home, clicks a control and returns the intent it launched; throughMirroring chains
 * that into the mirroring screen. waitFor and clickItem poll because media loaders run on
 * background threads, and the idles and sleeps get past the tap guards and the one-second
 * interstitial delay.
 */
package app.photos

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import com.pelvalix.mirroring.cast.tv.activities.MirroringScreen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The way a user reaches a screen from the app's home (MainActivity, where the splash leads). */
object FromHome {
    /** Runs the main looper past the tap guards and the interstitial step (its deferred show waits 1 s). */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** The screen the app asked to open last, whether through the activity or its application. */
    fun started(from: Activity): Intent =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** Taps a control of the home screen, online over Wi-Fi, and returns the screen it opens. */
    fun tap(control: (MainActivity) -> View): Intent {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val wifi = ShadowNetworkCapabilities.newInstance()
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        // Set on the active network before home is built, so the screen sees the device as online
        // from its first check.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, wifi)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // performClick runs the listener at once, and the idle that follows lets posted navigation
        // happen.
        control(home).performClick()
        idle()
        return started(home)
    }

    /** Home → screen mirroring → one of its media buttons, with that media permission granted. */
    fun throughMirroring(buttonId: Int, permission: String): Intent {
        // The connect button must open the mirroring screen, or the rest of the path would test
        // the wrong screen.
        val toMirroring = tap { it.binding.content.connectButton }
        assertEquals(MirroringScreen::class.java.name, toMirroring.component!!.className)
        // Built from the intent home sent, so any extras it carries reach the mirroring screen.
        val mirroring = Robolectric.buildActivity(MirroringScreen::class.java, toMirroring).setup().get()
        // Granted before the click, so the media button goes on without asking for the permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission)
        mirroring.findViewById<View>(buttonId)!!.performClick()
        idle()
        return started(mirroring)
    }

    /** Lets the loaders' background threads and the main looper run until [done] holds. */
    fun waitFor(done: () -> Boolean) {
        // Up to 200 checks 10 ms apart, about 2 s of wall time plus the looper work.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        // Checked once more after the loop, so a condition that was never reached fails with a
        // message instead of passing silently.
        assertTrue("condition not reached", done())
    }

    /** Taps a list's row once it is laid out and past the adapters' tap guards. */
    fun clickItem(list: RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        // The adapters ignore taps that come too soon after they were built (some by the
        // looper clock, some by the wall clock).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // 1.3 s of real time for the guards that read the wall clock, which idling the looper does
        // not advance.
        Thread.sleep(1300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()   // online, the tap goes through the interstitial step first
    }

    /** Pulls a list down, as a user refreshing it does: the spinner shows, then the listener runs. */
    fun pullToRefresh(layout: SwipeRefreshLayout) {
        layout.isRefreshing = true
        // The listener is a private field of SwipeRefreshLayout, read by reflection; calling it
        // directly skips the gesture but keeps the spinner state set above.
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }
}
