package com.pelvalix.mirroring.cast.tv.videos

import android.content.pm.ActivityInfo
import android.os.Looper
import android.provider.MediaStore
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.cast.CastFragment
import app.cast.VideoListFragment
import app.photos.FromHome
import app.photos.MediaStoreRows
import com.google.android.exoplayer2.ExoPlayer
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class VideosJobTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        MediaStoreRows.install()
        MainActivity.currentScreen = "mirroring"
        // The tap guard's last-tap time is process-wide; every test starts as a fresh process.
        app.prefs.SafeClickListener.lastClickTime = 0
    }

    private fun addVideo(name: String, bucketId: String, bucket: String, date: Long) {
        val file = File(tmp.root, "$bucket/$name")
        RuntimeEnvironment.getApplication().contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStoreRows.row(file, bucketId, bucket, date, 60_000)
        )
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        assertTrue("condition not reached", done())
    }

    /** The screen the app asked to open last, whether through the activity or its application. */
    private fun nextStarted(from: android.app.Activity): android.content.Intent =
        shadowOf(from).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun clickItem(list: RecyclerView, position: Int) {
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        // The adapters ignore taps that come too soon after they were built (some by the
        // looper clock, some by the wall clock).
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        Thread.sleep(1300)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        FromHome.idle()   // online, the tap goes through the interstitial step first
    }

    /** Pulls the list down, as a user refreshing it does. */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        val field = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (field.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun startVideos(): VideosActivity {
        addVideo("trip.mp4", "33", "Movies", 2000)
        addVideo("party.mp4", "33", "Movies", 1000)
        addVideo("clip.mp4", "44", "WhatsApp", 1500)
        val toVideos = FromHome.throughMirroring(com.pelvalix.mirroring.cast.tv.R.id.mirroring_videos, "android.permission.READ_MEDIA_VIDEO")
        assertEquals(VideosActivity::class.java.name, toVideos.component!!.className)
        val videos = Robolectric.buildActivity(VideosActivity::class.java, toVideos).setup().get()
        waitFor { VideosActivity.cachedVideos.size == 3 && videos.loadingDialog?.isShowing == false }
        return videos
    }

    @Test
    fun videosListsFoldersAndAllVideos_folderOpensItsVideos() {
        val videos = startVideos()
        val folders = videos.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        val folderList = folders.requireView().findViewById<RecyclerView>(com.pelvalix.mirroring.cast.tv.R.id.recycler_view_06e3)!!
        waitFor { folderList.adapter?.itemCount == 2 }
        val all = videos.supportFragmentManager.fragments.filterIsInstance<CastFragment>().single()
        pullToRefresh(all.binding.root)
        waitFor { all.binding.recyclerView.adapter?.itemCount == 3 }

        clickItem(folderList, 0)
        val albumIntent = nextStarted(videos)
        assertEquals(AlbumVideosActivity::class.java.name, albumIntent.component!!.className)
        assertEquals("Movies", albumIntent.getStringExtra("photoAlbumName"))
        val album = Robolectric.buildActivity(AlbumVideosActivity::class.java, albumIntent).setup().get()
        waitFor { album.binding.itemList.adapter?.itemCount == 2 }
        assertEquals("Movies", album.binding.durationText.text.toString())
    }

    @Test
    fun aVideoPlaysWithPlayPauseSeekAndNextPrevious_landscapeAsksForPremium() {
        val videos = startVideos()
        val all = videos.supportFragmentManager.fragments.filterIsInstance<CastFragment>().single()
        pullToRefresh(all.binding.root)
        waitFor { all.binding.recyclerView.adapter?.itemCount == 3 }
        clickItem(all.binding.recyclerView, 0)
        val playIntent = nextStarted(videos)
        assertEquals(VideoPlayActivity::class.java.name, playIntent.component!!.className)
        assertEquals(0, playIntent.getIntExtra("POS", -1))

        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, playIntent).setup().get()
        waitFor { play.player != null }
        val player = play.player as ExoPlayer
        val binding = play.binding!!
        assertEquals(3, player.mediaItemCount)

        player.pause()
        binding.previousButton.performClick()        // play / pause
        assertTrue(player.playWhenReady)

        binding.shareButton.performClick()           // +10 s
        assertEquals(10_000L, player.currentPosition)
        binding.playButton.performClick()            // -10 s
        assertEquals(0L, player.currentPosition)

        binding.fullscreenButton.performClick()      // next video
        waitFor { player.currentMediaItemIndex == 1 }
        binding.deleteButton.performClick()          // previous video
        waitFor { player.currentMediaItemIndex == 0 }

        binding.settingsButton.performClick()        // landscape: premium only
        val premium = nextStarted(play)
        assertEquals("com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird", premium.component!!.className)
        assertFalse(play.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    @Test
    fun anAlbumVideoPlaysInTheAlbumPlayer() {
        val videos = startVideos()
        val folders = videos.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        val folderList = folders.requireView().findViewById<RecyclerView>(com.pelvalix.mirroring.cast.tv.R.id.recycler_view_06e3)!!
        clickItem(folderList, 0)
        val album = Robolectric.buildActivity(AlbumVideosActivity::class.java, nextStarted(videos)).setup().get()
        waitFor { album.videoAdapter?.itemCount == 2 }
        val path = AlbumVideosActivity.videoList!![1].path
        album.videoAdapter!!.playAlbumVideo(1, path)
        val playIntent = nextStarted(album)
        assertEquals(AlbumVideoPlayActivity::class.java.name, playIntent.component!!.className)

        val play = Robolectric.buildActivity(AlbumVideoPlayActivity::class.java, playIntent).setup().get()
        waitFor { play.player != null }
        val player = play.player!!
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(File(path).name, play.binding.titleText.text.toString())
        play.binding.rewindButton.performClick()     // previous video
        waitFor { player.currentMediaItemIndex == 0 }
        play.binding.forwardButton.performClick()    // +10 s
        assertEquals(10_000L, player.currentPosition)
    }
}
