/*
 * Runs the cast-to-TV flow under Robolectric with the Connect SDK discovery and media classes. A
 * DiscoveryActivity is built for a media item and a found device row is clicked. The test then
 * reads the CastViewModel from Koin for the served URL, the launch session and the MediaControl it
 * polls for play state. Two tests reach the lists from home and drive MediaPlayerActivity through
 * pause, seek, a photo cast and the paywall once retryCount is 10; others cover finding a device
 * on return and the no-Wi-Fi dialog. Work runs on background threads, so idleUntil mixes looper
 * idling with real sleeps. tearDown stops the media server and clears the static registries so the
 * tests stay independent.
 */
package com.pelvalix.mirroring.cast.tv.casttotv.ui

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.media.MediaMetadataRetriever
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.audio.album.AudioAlbumFragment
import app.cast.VideoListFragment
import app.cast2.CastCallbacks
import app.cast2.CastViewModel
import app.gallery2.RecentFragment
import app.photos.FromHome
import app.photos.MediaStoreRows
import app.photos.PhotoItem
import app.prefs.PremiumPrefs
import app.prefs.Registry
import app.prefs.SafeClickListener
import com.connectsdk.discovery.DiscoveryManager
import com.connectsdk.service.capability.MediaControl
import com.connectsdk.service.command.ServiceCommandError
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.audios.AlbumAudiosActivity
import com.pelvalix.mirroring.cast.tv.audios.AudioRows
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.videos.AlbumVideosActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.net.URL
import java.time.Duration

/** A media list opens discovery, the user picks the stand-in TV, the file is cast, the player controls it. */
@RunWith(RobolectricTestRunner::class)
class CastToTvJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Lazy so Koin is asked only once the application is running; the assertions read cast state
     * through this object, so they rely on Koin handing back the same instance the activities use.
     */
    private val viewModel: CastViewModel by lazy { KoinJavaComponent.get(CastViewModel::class.java) }

    @After
    fun tearDown() {
        // Stops the server a cast started; Registry entries and the reset callback are static and
        // would otherwise carry into the next test.
        viewModel.mediaServer?.stopServer()
        Registry.entries.clear()
        CastCallbacks.resetCallback = null
    }

    /**
     * Same shadow network helper; called with no arguments, the active network reports no
     * transport at all, which is what the no-Wi-Fi test needs.
     */
    private fun network(vararg transports: Int) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(caps).addTransportType(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * Up to 300 rounds, each advancing the main looper 100 ms and then sleeping 20 ms of real time
     * so background threads such as discovery and the HTTP server can post results; that is at
     * most 30 s of looper time and about 6 s of wall time before the final assertion fails with
     * "condition not reached".
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        assertTrue("condition not reached", done())
    }

    /**
     * Asks the TV for its state and idles the main looper once so a callback posted there lands
     * before returning; an error or a missing callback leaves null, which fails the equality
     * checks.
     */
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
        // 32 * 1024 = 32768 bytes cycling through 0..255, the same size passed to PhotoItem as
        // "32768".
        val clip = File(app.filesDir, "clip.mp4").apply { writeBytes(ByteArray(32 * 1024) { it.toByte() }) }
        Registry.entries.clear()
        // The single entry sits at index 0, matching the "pos" extra of the start intent below.
        Registry.entries.add(PhotoItem("1", "clip", 0, "", "Movies", "32768", clip.path, Uri.fromFile(clip), "", "", ""))

        val start = Intent(app, DiscoveryActivity::class.java).putExtra("pos", 0).putExtra("type", "video")
        val discovery = Robolectric.buildActivity(DiscoveryActivity::class.java, start).setup().get()
        // Waits first for the adapter to hold the device, then for a layout pass to bind its row,
        // since a view holder exists only after layout.
        idleUntil { discovery.deviceAdapter.itemCount == 1 }
        val list = discovery.binding.listView
        idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Stand-in TV", row.findViewById<TextView>(R.id.nameTxt).text.toString())

        // The click starts an asynchronous connect and launch, so each result below is waited for,
        // not read at once.
        row.performClick()
        idleUntil { viewModel.getMediaControl() != null }
        val control = viewModel.getMediaControl()!!
        // The TV fetched the file from the app's own server on port 8080 and plays it.
        assertTrue(viewModel.getMediaUrl(), viewModel.getMediaUrl().endsWith(":8080/clip.mp4"))
        assertEquals(MediaControl.PlayStateStatus.Playing, tvState(control))

        // peek leaves the intent queued so nextStartedActivity on the next line still returns it.
        idleUntil { shadowOf(discovery).peekNextStartedActivity() != null }
        val next = shadowOf(discovery).nextStartedActivity
        assertEquals(MediaPlayerActivity::class.java.name, next.component!!.className)
        // Discovery finishes itself once it has handed off to the player.
        assertTrue(discovery.isFinishing)

        val player = Robolectric.buildActivity(MediaPlayerActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The button reaches the TV through the same MediaControl, and the view model's playing
        // flag must drop to false as well.
        player.binding!!.playPauseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaControl.PlayStateStatus.Paused, tvState(control))
        assertEquals(false, viewModel.playingLiveData.value)
    }

    /**
     * Builds whatever activity class the intent names, so a chain of screens can be followed from
     * the intents alone.
     */
    private fun open(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /** Home → Screen Cast → one of its media buttons (its permission granted): the screen it opens. */
    private fun fromScreenCast(button: Int, permission: String): Activity {
        // The permission is granted before the Screen Cast screen opens, so the media button opens
        // its list.
        shadowOf(app).grantPermissions(permission)
        val casting = open(FromHome.tap { it.binding.content.screenMirrorCard })
        casting.findViewById<View>(button)!!.performClick()
        FromHome.idle()
        return open(FromHome.started(casting))
    }

    /**
     * Clicks a row through FromHome and builds the activity that the click started from the given
     * screen.
     */
    private fun openRow(from: Activity, list: RecyclerView, position: Int): Activity {
        FromHome.clickItem(list, position)
        return open(FromHome.started(from))
    }

    /** A new cast has started on the TV, which fetched [file] from the app's server on port 8080. */
    private fun castToTv(file: File, before: Any?) {
        // The new session must differ by identity from the one passed in, so an earlier cast
        // cannot satisfy the wait; null accepts the first session.
        idleUntil { viewModel.launchSession.let { it != null && it !== before } }
        assertTrue(viewModel.getMediaUrl(), viewModel.getMediaUrl().endsWith(":8080/" + file.name))
        // Downloads the served URL and compares bytes, showing the server streams the file's
        // actual content and not just a matching path.
        assertTrue(URL(viewModel.getMediaUrl()).readBytes().contentEquals(file.readBytes()))
    }

    /** Videos and a song of a folder, from home by taps; the player's seek bar; a photo after them; kind 11. */
    @Test
    fun folderVideosAndASongCastFromHome_playerPausesAndSeeks_photoStaysAPhoto_paywallPastFreeCasts() {
        MediaStoreRows.install()
        network(NetworkCapabilities.TRANSPORT_WIFI)
        SafeClickListener.lastClickTime = 0
        // Each file gets 8192 bytes of (i * date) truncated to a byte, so files with different
        // dates differ: at i = 1, trip's 2000 gives 208 and party's 1000 gives 232, which lets
        // castToTv tell them apart.
        fun media(table: Uri, name: String, date: Long, ms: Long?) = File(app.getExternalFilesDir(null), name).also {
            app.contentResolver.insert(table, MediaStoreRows.row(it, "33", "Movies", date, ms))
            it.writeBytes(ByteArray(8192) { i -> (i * date).toByte() })
        }
        // Row 0 clicked below must be trip, dated 2000; party, dated 1000, is then the second
        // video the player list offers at position 1.
        val trip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/trip.mp4", 2000, 60_000)
        val party = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies/party.mp4", 1000, 60_000)
        val photo = media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Camera/beach.jpg", 3000, null)
        val song = File(app.getExternalFilesDir(null), "Music/Rock/one.mp3")
        AudioRows.track(song, "Rock", "11", "21", "Ann", 1)
        // What the TV reads of the first video's length.
        ShadowMediaMetadataRetriever.addMetadata(MediaPlayerActivity.serverUrl(app, trip.path), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000")

        // Videos → Folders → Movies → its first video → the stand-in TV.
        val videos = fromScreenCast(R.id.casting_videos, "android.permission.READ_MEDIA_VIDEO")
        // single() fails the test if the activity holds no VideoListFragment or more than one.
        val folders = (videos as VideosActivity).supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recycler_view_06e3)!!
        FromHome.waitFor { folders.adapter?.itemCount == 1 }
        val album = openRow(videos, folders, 0) as AlbumVideosActivity
        // Two rows, because both videos sit in the Movies folder.
        FromHome.waitFor { album.videoAdapter?.itemCount == 2 }
        val discovery = openRow(album, album.binding.itemList, 0) as DiscoveryActivity
        idleUntil { discovery.binding.listView.findViewHolderForAdapterPosition(0) != null }
        discovery.binding.listView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        castToTv(trip, null)
        idleUntil { shadowOf(discovery).peekNextStartedActivity()?.component?.className == MediaPlayerActivity::class.java.name }
        val player = open(shadowOf(discovery).nextStartedActivity) as MediaPlayerActivity
        val control = viewModel.getMediaControl()!!
        val bar = player.binding!!.seekBar
        // The bar's max is the 60000 ms duration given above, so reaching it means the player has
        // read the video's length.
        idleUntil { bar.max == 60_000 }

        // Pause, seek to 0:30 while paused, play: the TV is at 0:31 a second later.
        player.binding!!.playPauseButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(MediaControl.PlayStateStatus.Paused, tvState(control))
        // Setting progress alone fires no stop-tracking callback, so onStopTrackingTouch is
        // invoked by hand to make the player seek the TV to 30000 ms (0:30).
        bar.progress = 30_000
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        player.binding!!.playPauseButton.performClick()
        // 1.5 s of looper time after play lets one second pass on the position: 30000 + 1000 =
        // 31000 ms, shown as "0:31".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertEquals(MediaControl.PlayStateStatus.Playing, tvState(control))
        assertEquals(31_000, bar.progress)
        assertEquals("0:31", player.binding!!.positionText.text.toString())

        // The folder's second video, from the player's list.
        val first = viewModel.launchSession
        // first holds the current session so castToTv waits for a newer one; scrolling first gives
        // row 1 a view holder before it is clicked.
        player.binding!!.photoRecycler.scrollToPosition(1)
        FromHome.clickItem(player.binding!!.photoRecycler, 1)
        castToTv(party, first)

        // Audio → Folders → Rock → its song: the TV is connected, so the player casts it.
        val audios = fromScreenCast(R.id.casting_audio, "android.permission.READ_MEDIA_AUDIO")
        // Page 1 of the pager holds the album fragment searched for below.
        audios.findViewById<ViewPager>(R.id.pager_06f7)!!.currentItem = 1
        lateinit var rock: RecyclerView
        // The fragment and its list exist only once the pager has built the page, so the lookup is
        // retried inside waitFor and the list is captured into rock when found.
        FromHome.waitFor {
            (audios as AudiosActivity).supportFragmentManager.fragments.filterIsInstance<AudioAlbumFragment>().singleOrNull()
                ?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.also { rock = it }?.adapter?.itemCount == 1
        }
        FromHome.clickItem(rock, 0)
        // The controller is kept so this screen can be destroyed after its cast.
        val songsScreen = Robolectric.buildActivity(AlbumAudiosActivity::class.java, FromHome.started(audios)).setup()
        val songs = songsScreen.get()
        FromHome.waitFor { songs.binding.itemList.adapter?.itemCount == 1 }
        val second = viewModel.launchSession
        openRow(songs, songs.binding.itemList, 0)
        castToTv(song, second)
        songsScreen.destroy()   // its status observer is one object for every album screen (see AudiosTest)

        // A photo after them goes out as a photo.
        val photos = fromScreenCast(R.id.casting_photos, "android.permission.READ_MEDIA_IMAGES")
        val recent = (photos as PhotosActivity).supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        FromHome.waitFor { recent.binding.recyclerView.adapter?.itemCount == 1 }
        val third = viewModel.launchSession
        val photoPlayer = openRow(photos, recent.binding.recyclerView, 0) as MediaPlayerActivity
        castToTv(photo, third)
        // The mime type reads "photo" even though videos and a song were cast before it in the
        // same view model.
        assertEquals("photo", viewModel.getMimeType())

        // Kind 11: past the free casts an unpaid user's next cast pauses the TV and opens the paywall; nothing unlocks.
        viewModel.retryCount = 10
        shadowOf(app).clearNextStartedActivities()   // the paywall home opened at start
        FromHome.clickItem(photoPlayer.binding!!.photoRecycler, 0)
        assertEquals("com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird", FromHome.started(photoPlayer).component!!.className)
        assertEquals(MediaControl.PlayStateStatus.Paused, tvState(viewModel.getMediaControl()!!))
        assertEquals(10, viewModel.retryCount)
        assertFalse(PremiumPrefs.isAppPurchased() || PremiumPrefs.isAppPurchasedForever())
    }

    @Test
    fun aTvTurnedOnWhileTheAppWasAwayIsFoundOnReturn() {
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // The property is set only while the screen first opens and is cleared before it returns;
        // the finally block clears it even if an assertion fails, so no other test sees it.
        System.setProperty(DiscoveryManager.TVS_SETTING, "")
        try {
            val start = Intent(app, DiscoveryActivity::class.java).putExtra("pos", 0).putExtra("type", "video")
            val controller = Robolectric.buildActivity(DiscoveryActivity::class.java, start).setup()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // No device after a second of looper time while the property is set.
            assertEquals(0, controller.get().deviceAdapter.itemCount)

            // pause, stop, restart and resume replay leaving the app and coming back, and the
            // device has to appear only after that return.
            controller.pause().stop()
            System.clearProperty(DiscoveryManager.TVS_SETTING)
            controller.restart().resume()
            idleUntil { controller.get().deviceAdapter.itemCount == 1 }
        } finally {
            System.clearProperty(DiscoveryManager.TVS_SETTING)
        }
    }

    @Test
    fun withoutWifiTheNoWifiDialogShows() {
        // No transports at all, so the active network reports neither Wi-Fi nor cellular.
        network()
        // The intent names no component and carries only the "type" extra; getLatestDialog then
        // returns the most recently created dialog.
        Robolectric.buildActivity(DiscoveryActivity::class.java, Intent().putExtra("type", "photo")).setup()
        val dialog: Dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        assertEquals(app.getString(R.string.cast_no_wifi), dialog.findViewById<TextView>(R.id.noNetworkText).text.toString())
    }
}
