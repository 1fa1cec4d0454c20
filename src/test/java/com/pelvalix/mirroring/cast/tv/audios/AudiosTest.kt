/*
 * Fills the test MediaStore with three tracks, opens AudiosActivity and reads each tab's list once
 * the IO scans report back. listed idles the main looper and polls until a list reaches the wanted
 * row count. tab switches the pager and finds that page's fragment by its type, and clickFirst
 * taps the top row. The tests check the tab counts, the screens opened from the second and third
 * tabs, and the content URI a track hands to a player in mirroring mode.
 */
package com.pelvalix.mirroring.cast.tv.audios

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.audio.album.AudioAlbumFragment
import app.photos.FromHome
import app.prefs.SafeClickListener
import app.audio.album.AudioListFragment
import app.audio.album.RecentFilesFragment
import com.google.android.material.tabs.TabLayout
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Audios: the three tabs list the MediaStore's tracks, folders and artists; rows open their screens. */
@RunWith(RobolectricTestRunner::class)
class AudiosTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun tracks() {
        // The tap guard's last-tap time is process-wide; every test starts as if the last tap was long ago
        // (Robolectric's clock starts near 0, inside the guard's 1.5 s window).
        SafeClickListener.lastClickTime = android.os.SystemClock.elapsedRealtime() - 1501
        AudioRows.install()
        val music = File(app.getExternalFilesDir(null), "Music")
        // There are two Rock tracks and one Jazz track. Album 11 holds one and two, and album 12
        // holds three. Artist 21 (Ann) has one and three, and artist 22 (Bob) has two.
        AudioRows.track(File(music, "Rock/one.mp3"), "Rock", "11", "21", "Ann", 1)
        AudioRows.track(File(music, "Rock/two.mp3"), "Rock", "11", "22", "Bob", 2)
        AudioRows.track(File(music, "Jazz/three.mp3"), "Jazz", "12", "21", "Ann", 3)
    }

    /** Idles the main looper until the list has count rows (the scans run on IO threads). */
    private fun listed(list: () -> RecyclerView?, count: Int): RecyclerView {
        // This makes up to 200 passes with 20 ms sleeps, about four seconds, before giving up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            val view = list()
            if (view != null && (view.adapter?.itemCount ?: 0) >= count) {
                // The list is laid out at 480 by 800 so its first rows get view holders that
                // clickFirst can find.
                view.measure(0, 0)
                view.layout(0, 0, 480, 800)
                return view
            }
            Thread.sleep(20)
        }
        throw AssertionError("list never showed $count rows")
    }

    private fun tab(activity: AudiosActivity, index: Int, count: Int): RecyclerView {
        activity.findViewById<ViewPager>(R.id.pager_06f7)!!.currentItem = index
        // The pager index picks the fragment: 0 is AudioListFragment, 1 is AudioAlbumFragment and
        // 2 is RecentFilesFragment, under the tab titles All audios, Folders and Artists.
        val type = listOf(AudioListFragment::class.java, AudioAlbumFragment::class.java, RecentFilesFragment::class.java)[index]
        return listed({
            // The page's fragment or view may not exist yet, so null here just means another poll.
            activity.supportFragmentManager.fragments.firstOrNull { type.isInstance(it) }?.view
                ?.findViewById<RecyclerView>(R.id.recyclerView)
        }, count)
    }

    private fun clickFirst(list: RecyclerView) {
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        FromHome.idle()   // online, the tap goes through the interstitial step first
    }

    @Test
    fun eachTabListsItsItems() {
        val toAudios = FromHome.throughMirroring(R.id.mirroring_audios, "android.permission.READ_MEDIA_AUDIO")
        assertEquals(AudiosActivity::class.java.name, toAudios.component!!.className)
        val activity = Robolectric.buildActivity(AudiosActivity::class.java, toAudios).setup().get()
        val tabs = activity.findViewById<TabLayout>(R.id.tabs_05fd)!!
        assertEquals(listOf("All audios", "Folders", "Artists"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // The expected counts are three tracks, two folders (Rock and Jazz) and two artists (Ann
        // and Bob).
        assertEquals(3, tab(activity, 0, 3).adapter!!.itemCount)
        assertEquals(2, tab(activity, 1, 2).adapter!!.itemCount)
        assertEquals(2, tab(activity, 2, 2).adapter!!.itemCount)
    }

    @Test
    fun albumOpensItsTracks() {
        // The activity is built directly, without the home route and permission step that the
        // first test goes through.
        val audios = Robolectric.buildActivity(AudiosActivity::class.java).setup().get()
        clickFirst(tab(audios, 1, 2))
        val opened = shadowOf(audios).nextStartedActivity
        assertEquals(AlbumAudiosActivity::class.java.name, opened.component!!.className)
        val screen = Robolectric.buildActivity(AlbumAudiosActivity::class.java, opened).setup()
        val album = screen.get()
        val tracks = listed({ album.binding.itemList }, 1)
        // Only three is listed, so the first row of the second tab is Jazz, album 12.
        assertEquals(listOf("three"), (0 until tracks.adapter!!.itemCount).map { album.audioList!![it].title })
        // Its status observer is one object for every album screen: left alive, it stops the next test's.
        screen.destroy()
    }

    @Test
    fun artistOpensItsTracks() {
        val audios = Robolectric.buildActivity(AudiosActivity::class.java).setup().get()
        clickFirst(tab(audios, 2, 2))
        val opened = shadowOf(audios).nextStartedActivity
        assertEquals(ArtistAudiosActivity::class.java.name, opened.component!!.className)
        val artist = Robolectric.buildActivity(ArtistAudiosActivity::class.java, opened).setup().get()
        val tracks = listed({ artist.binding.itemList }, 2)
        // The first artist row is Ann, artist 21, whose tracks are one and three.
        assertEquals(setOf("one", "three"), artist.audioList!!.map { it.title }.toSet())
        assertEquals(2, tracks.adapter!!.itemCount)
    }

    @Test
    fun trackOpensForLocalPlayInMirroringMode() {
        // The screen mode is set to mirroring, the mode in which this test expects a tapped track
        // to be handed out for local play.
        MainActivity.currentScreen = "mirroring"
        // The FileProvider is registered under the app's authority so the content URI the tap
        // builds can be opened afterwards.
        Robolectric.buildContentProvider(androidx.core.content.FileProvider::class.java).create(
            app.packageManager.resolveContentProvider("com.pelvalix.mirroring.cast.tv.provider", android.content.pm.PackageManager.GET_META_DATA)!!)
        val audios = Robolectric.buildActivity(AudiosActivity::class.java).setup().get()
        clickFirst(tab(audios, 0, 3))
        val play = shadowOf(audios).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, play.action)
        assertEquals("content", play.data!!.scheme)
        assertEquals("com.pelvalix.mirroring.cast.tv.provider", play.data!!.authority)
        assertEquals("audio/*", play.type)
        // Opening the stream proves the URI resolves through the provider to the real file.
        assertNotNull(app.contentResolver.openInputStream(play.data!!))
    }
}
