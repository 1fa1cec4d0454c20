/*
 * Tests the photo screens end to end under Robolectric, with fake MediaStore image rows standing
 * in for the device gallery. Each test inserts rows through addPhoto and gets the entry intent
 * from FromHome.throughMirroring. It then builds each activity from the intent the previous screen
 * started, so extras flow down the same path a tap would take. The list, album grid and viewer are
 * checked in that order, followed by a reload after pull-to-refresh and the empty state for an
 * unknown album. setUp must run before any row is added or any screen is built.
 */
package com.pelvalix.mirroring.cast.tv.photos

import android.provider.MediaStore
import android.view.View
import app.gallery2.AlbumFragment
import app.gallery2.RecentFragment
import app.photos.FromHome
import app.photos.MediaStoreRows
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.activities.MainActivity
import org.junit.Assert.assertEquals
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
 * Robolectric supplies the Android framework on the JVM, so RuntimeEnvironment's application and
 * its content resolver are what the activities under test query.
 */
@RunWith(RobolectricTestRunner::class)
class PhotosJobTest {
    /**
     * JUnit deletes this folder after each test; addPhoto only builds paths under it and never
     * writes a file there.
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
     * The path is "<bucket>/<name>" under the temp root, for example Camera/beach.jpg. The File is
     * returned so a test can compare its path with the "photoPath" extra the viewer receives.
     */
    private fun addPhoto(name: String, bucketId: String, bucket: String, date: Long): File {
        val file = File(tmp.root, "$bucket/$name")
        RuntimeEnvironment.getApplication().contentResolver
            .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaStoreRows.row(file, bucketId, bucket, date))
        return file
    }

    /** The screen the app asked to open last, whether through the activity or its application. */
    private fun nextStarted(from: android.app.Activity): android.content.Intent {
        // The first intent recorded from the activity is taken, and the loop below keeps fetching
        // while it is the premium dialog, so the caller gets the first non-paywall screen.
        var intent = FromHome.started(from)
        // Online, the album tap goes through the interstitial step; a paywall it may open first is passed over.
        while (intent.component?.className == "com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird") intent = FromHome.started(from)
        return intent
    }

    @Test
    fun photosListsRecentAndAlbums_albumOpensItsGrid_photoOpensFull() {
        // Two photos share bucket 11 "Camera" with dates 2000 and 1000, and one sits in bucket 22
        // "Downloads". So Recent should show 3 items and Albums 2.
        val newest = addPhoto("beach.jpg", "11", "Camera", 2000)
        addPhoto("dog.jpg", "11", "Camera", 1000)
        addPhoto("meme.png", "22", "Downloads", 1500)

        val toPhotos = FromHome.throughMirroring(R.id.mirroring_photos, "android.permission.READ_MEDIA_IMAGES")
        assertEquals(PhotosActivity::class.java.name, toPhotos.component!!.className)
        val photos = Robolectric.buildActivity(PhotosActivity::class.java, toPhotos).setup().get()
        // single() throws unless exactly one RecentFragment is attached, so a missing or
        // duplicated tab fails here.
        val recent = photos.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        val albums = photos.supportFragmentManager.fragments.filterIsInstance<AlbumFragment>().single()
        FromHome.waitFor { recent.binding.recyclerView.adapter?.itemCount == 3 }
        FromHome.waitFor { albums.binding!!.photoAlbumRv.adapter?.itemCount == 2 }

        // Position 0 is expected to be the Camera album, as the extra checked below shows.
        FromHome.clickItem(albums.binding!!.photoAlbumRv, 0)
        val albumIntent = nextStarted(photos)
        assertEquals(AlbumPhotosActivity::class.java.name, albumIntent.component!!.className)
        assertEquals("Camera", albumIntent.getStringExtra("photoAlbumName"))

        // Building from albumIntent hands the activity the same extras the tap produced.
        val album = Robolectric.buildActivity(AlbumPhotosActivity::class.java, albumIntent).setup().get()
        FromHome.waitFor { album.binding.itemList.adapter?.itemCount == 2 }
        // durationText is expected to carry the album name, not a duration.
        assertEquals("Camera", album.binding.durationText.text.toString())

        // Position 0 of the Camera grid must open beach.jpg (date 2000) rather than dog.jpg (date
        // 1000), so the assertion below requires newest-first order.
        FromHome.clickItem(album.binding.itemList, 0)
        val viewIntent = nextStarted(album)
        assertEquals(ImageViewActivity::class.java.name, viewIntent.component!!.className)
        assertEquals(newest.path, viewIntent.getStringExtra("photoPath"))

        val viewer = Robolectric.buildActivity(ImageViewActivity::class.java, viewIntent).setup().get()
        assertEquals(View.VISIBLE, viewer.findViewById<View>(R.id.photo_view_022f)!!.visibility)
        // Tapping this view must finish the viewer, and isFinishing is read right after the click.
        viewer.findViewById<View>(R.id.first_image_view_00ee)!!.performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun pullingTheRecentGridDownLoadsItAgain() {
        addPhoto("beach.jpg", "11", "Camera", 2000)
        val toPhotos = FromHome.throughMirroring(R.id.mirroring_photos, "android.permission.READ_MEDIA_IMAGES")
        val photos = Robolectric.buildActivity(PhotosActivity::class.java, toPhotos).setup().get()
        val recent = photos.supportFragmentManager.fragments.filterIsInstance<RecentFragment>().single()
        FromHome.waitFor { recent.binding.recyclerView.adapter?.itemCount == 1 }

        // This row is added after the first load has settled at 1 item, so a count of 2 can only
        // come from a reload.
        addPhoto("dog.jpg", "11", "Camera", 1000)
        FromHome.pullToRefresh(recent.binding.swipeRefresh)
        // FromHome.idle() sits inside the condition, so it runs on every check before isRefreshing
        // is read.
        FromHome.waitFor { FromHome.idle(); !recent.binding.swipeRefresh.isRefreshing }
        assertEquals(2, recent.binding.recyclerView.adapter?.itemCount)
        // After the reload the list must be shown and the loading view hidden, not merely
        // refilled.
        assertEquals(View.VISIBLE, recent.binding.recyclerView.visibility)
        assertEquals(View.GONE, recent.binding.loadingView.visibility)
    }

    @Test
    fun anAlbumWithoutPhotosShowsTheEmptyState() {
        addPhoto("beach.jpg", "11", "Camera", 2000)
        // Album id "99" matches no row, since the only photo is in bucket 11. The activity is
        // started directly with a name no bucket uses.
        val intent = android.content.Intent(RuntimeEnvironment.getApplication(), AlbumPhotosActivity::class.java)
            .putExtra("albumId", "99").putExtra("photoAlbumName", "Gone")
        val album = Robolectric.buildActivity(AlbumPhotosActivity::class.java, intent).setup().get()
        // contentLayout becoming visible is taken as the empty state, and the item list must then
        // be gone.
        FromHome.waitFor { album.binding.contentLayout.visibility == View.VISIBLE }
        assertEquals(View.GONE, album.binding.itemList.visibility)
    }
}
