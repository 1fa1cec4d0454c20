/*
 * Tests the video screens end to end under Robolectric, with fake MediaStore video rows and the
 * same FromHome helpers as the photo tests. startVideos inserts three videos in two buckets, opens
 * VideosActivity through the mirroring entry and waits for its load to finish. The tests then
 * cover three flows: the folder list and all-videos list leading into a folder's videos, the
 * player reached from the all-videos list with its buttons, and the album player reached from a
 * folder. Each next screen is built from the intent the previous one started.
 * VideosActivity.cachedVideos and AlbumVideosActivity.videoList are read through the class rather
 * than an instance.
 */
package com.pelvalix.mirroring.cast.tv.videos

import android.content.pm.ActivityInfo
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cast.CastFragment
import app.cast.VideoListFragment
import app.media2.AlbumViewHolder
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
import java.io.File

/**
 * Robolectric supplies the Android framework on the JVM, including the content resolver the rows
 * go into.
 */
@RunWith(RobolectricTestRunner::class)
class VideosJobTest {
    /**
     * JUnit deletes this folder after each test. Video paths are built under it but no file is
     * written.
     */
    @get:Rule
    val tmp = TemporaryFolder()

    @Before
    fun setUp() {
        MediaStoreRows.install()
        MainActivity.currentScreen = "mirroring"
        // The tap guard's last-tap time is process-wide; every test starts as a fresh process.
        app.prefs.SafeClickListener.lastClickTime = 0
    }

    /**
     * Unlike addPhoto, this passes 60_000 as a fifth argument to MediaStoreRows.row and returns
     * nothing. Tests that need a path read it from the loaded list instead.
     */
    private fun addVideo(name: String, bucketId: String, bucket: String, date: Long) {
        val file = File(tmp.root, "$bucket/$name")
        RuntimeEnvironment.getApplication().contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStoreRows.row(file, bucketId, bucket, date, 60_000)
        )
    }

    /**
     * Bucket 33 "Movies" gets two videos with dates 2000 and 1000, and bucket 44 "WhatsApp" gets
     * one. That gives 3 videos in 2 folders.
     */
    private fun startVideos(): VideosActivity {
        addVideo("trip.mp4", "33", "Movies", 2000)
        addVideo("party.mp4", "33", "Movies", 1000)
        addVideo("clip.mp4", "44", "WhatsApp", 1500)
        val toVideos = FromHome.throughMirroring(com.pelvalix.mirroring.cast.tv.R.id.mirroring_videos, "android.permission.READ_MEDIA_VIDEO")
        assertEquals(VideosActivity::class.java.name, toVideos.component!!.className)
        val videos = Robolectric.buildActivity(VideosActivity::class.java, toVideos).setup().get()
        // The wait needs the class-level cachedVideos to hold all 3 rows and a loading dialog that
        // exists and is hidden. A null dialog compares as null, not false, so it never satisfies
        // the wait.
        FromHome.waitFor { VideosActivity.cachedVideos.size == 3 && videos.loadingDialog?.isShowing == false }
        return videos
    }

    @Test
    fun videosListsFoldersAndAllVideos_folderOpensItsVideos() {
        val videos = startVideos()
        val folders = videos.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        // The folder list is looked up from the fragment's own view, so it must be created by the
        // time setup() returns.
        val folderList = folders.requireView().findViewById<RecyclerView>(com.pelvalix.mirroring.cast.tv.R.id.recycler_view_06e3)!!
        FromHome.waitFor { folderList.adapter?.itemCount == 2 }
        // Each folder cell stops its spinner once its thumbnail load ends.
        FromHome.waitFor { (folderList.findViewHolderForAdapterPosition(0) as AlbumViewHolder?)?.progressBar?.visibility == View.GONE }
        val all = videos.supportFragmentManager.fragments.filterIsInstance<CastFragment>().single()
        // This binding's root is the refresh layout itself. The all-videos count is only checked
        // after a pull has run and finished.
        FromHome.pullToRefresh(all.binding.root)
        FromHome.waitFor { !all.binding.root.isRefreshing }
        assertEquals(3, all.binding.recyclerView.adapter?.itemCount)

        // Position 0 is expected to be the Movies folder, which holds 2 of the 3 videos.
        FromHome.clickItem(folderList, 0)
        val albumIntent = FromHome.started(videos)
        assertEquals(AlbumVideosActivity::class.java.name, albumIntent.component!!.className)
        assertEquals("Movies", albumIntent.getStringExtra("photoAlbumName"))
        val album = Robolectric.buildActivity(AlbumVideosActivity::class.java, albumIntent).setup().get()
        FromHome.waitFor { album.binding.itemList.adapter?.itemCount == 2 }
        assertEquals("Movies", album.binding.durationText.text.toString())
    }

    @Test
    fun aVideoPlaysWithPlayPauseSeekAndNextPrevious_landscapeAsksForPremium() {
        val videos = startVideos()
        val all = videos.supportFragmentManager.fragments.filterIsInstance<CastFragment>().single()
        FromHome.pullToRefresh(all.binding.root)
        FromHome.waitFor { all.binding.recyclerView.adapter?.itemCount == 3 }
        // Tapping position 0 must send "POS" = 0. The -1 default makes a missing extra fail the
        // assertion.
        FromHome.clickItem(all.binding.recyclerView, 0)
        val playIntent = FromHome.started(videos)
        assertEquals(VideoPlayActivity::class.java.name, playIntent.component!!.className)
        assertEquals(0, playIntent.getIntExtra("POS", -1))

        val play = Robolectric.buildActivity(VideoPlayActivity::class.java, playIntent).setup().get()
        FromHome.waitFor { play.player != null }
        val player = play.player as ExoPlayer
        val binding = play.binding!!
        // All 3 videos are queued in the player, not just the tapped one.
        assertEquals(3, player.mediaItemCount)

        // Pausing first means the assertion after the next click proves the play/pause toggle
        // started playback.
        player.pause()
        binding.previousButton.performClick()        // play / pause
        assertTrue(player.playWhenReady)

        binding.shareButton.performClick()           // +10 s
        // Seeking is read back at once with no wait: from 0, +10 s gives 10_000 and -10 s returns
        // to 0.
        assertEquals(10_000L, player.currentPosition)
        binding.playButton.performClick()            // -10 s
        assertEquals(0L, player.currentPosition)

        binding.fullscreenButton.performClick()      // next video
        // Moving to the next and previous item is asynchronous, so the index is waited for, from 0
        // to 1 and back to 0.
        FromHome.waitFor { player.currentMediaItemIndex == 1 }
        binding.deleteButton.performClick()          // previous video
        FromHome.waitFor { player.currentMediaItemIndex == 0 }

        binding.settingsButton.performClick()        // landscape: premium only
        val premium = FromHome.started(play)
        assertEquals("com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird", premium.component!!.className)
        // Without premium the tap opens the premium dialog and must leave the orientation
        // unchanged.
        assertFalse(play.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE)
    }

    @Test
    fun anAlbumVideoPlaysInTheAlbumPlayer() {
        val videos = startVideos()
        val folders = videos.supportFragmentManager.fragments.filterIsInstance<VideoListFragment>().single()
        val folderList = folders.requireView().findViewById<RecyclerView>(com.pelvalix.mirroring.cast.tv.R.id.recycler_view_06e3)!!
        FromHome.clickItem(folderList, 0)
        val album = Robolectric.buildActivity(AlbumVideosActivity::class.java, FromHome.started(videos)).setup().get()
        // Folder 0 is Movies, so its adapter should hold 2 videos.
        FromHome.waitFor { album.videoAdapter?.itemCount == 2 }
        // videoList!! throws if the album list was never set, and index 1 is the second Movies
        // video.
        val path = AlbumVideosActivity.videoList!![1].path
        // playAlbumVideo is called directly on the adapter instead of through a tap, with the same
        // index and path a tap would pass.
        album.videoAdapter!!.playAlbumVideo(1, path)
        val playIntent = FromHome.started(album)
        assertEquals(AlbumVideoPlayActivity::class.java.name, playIntent.component!!.className)

        val play = Robolectric.buildActivity(AlbumVideoPlayActivity::class.java, playIntent).setup().get()
        FromHome.waitFor { play.player != null }
        val player = play.player!!
        // The album player must start on the chosen item (index 1) and title it with that file's
        // name.
        assertEquals(1, player.currentMediaItemIndex)
        assertEquals(File(path).name, play.binding.titleText.text.toString())
        play.binding.rewindButton.performClick()     // previous video
        FromHome.waitFor { player.currentMediaItemIndex == 0 }
        play.binding.forwardButton.performClick()    // +10 s
        // After the switch back to item 0, +10 s is measured from its start, giving 10_000.
        assertEquals(10_000L, player.currentPosition)
    }
}
