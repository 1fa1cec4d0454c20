/*
 * Drives the two feature hubs that home's controls open and checks what their media buttons do
 * once the app has to ask for media access. hub turns a home control into a running hub activity
 * and empties the started-activity queue, so answer sees only what the hub itself starts. answer
 * denies the four media permissions, clicks a button, replies to the request the hub recorded and
 * returns whatever screen follows. Every check builds a fresh hub, and freshPrefs rebuilds the
 * PremiumPrefs singleton before each test because its static fields outlive a single test.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import app.photos.FromHome
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.audios.AudiosActivity
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.photos.PhotosActivity
import com.pelvalix.mirroring.cast.tv.videos.VideosActivity
import com.pelvalix.mirroring.cast.tv.webbrowsercast.CustomBrowserActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The Screen Mirroring and Screen Cast hubs: their media buttons' permission answers, and the web-video entry. */
@RunWith(RobolectricTestRunner::class)
class FeatureHubsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are all denied before each tap, so every media button has to request access; on a
     * grant, answer hands back only what was actually requested.
     */
    private val media = arrayOf(
        Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
        Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_AUDIO,
    )

    @Before
    fun freshPrefs() {
        // Both statics are nulled before getInstance, so nothing an earlier test left on them
        // carries into this one.
        PremiumPrefs.prefs = null
        PremiumPrefs.instance = null
        PremiumPrefs.getInstance(app)
    }

    /** The hub that a home control opens. */
    private fun hub(control: (MainActivity) -> View): Activity {
        val intent = FromHome.tap(control)
        // The hub's class comes from the intent's component name, so whichever screen the control
        // starts is the one built, with that intent as its launch intent; an intent without a
        // component fails on the !!.
        val hub = Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()
        while (shadowOf(hub).nextStartedActivity != null) Unit   // what home opened before (its paywall)
        return hub
    }

    /** Taps [button] without media access, answers the app's own request and returns the screen that opened, if any. */
    private fun answer(hub: Activity, button: Int, grant: Boolean): Intent? {
        shadowOf(app).denyPermissions(*media)
        hub.findViewById<View>(button).performClick()
        // The !! fails the test if the click opened something without first asking for
        // permissions.
        val request = shadowOf(hub).lastRequestedPermission!!
        shadowOf(hub).nextStartedActivity   // the system's permission prompt
        // Only the READ_MEDIA permissions may be asked for; the legacy storage permission must not
        // appear in the request.
        assertFalse(Manifest.permission.READ_EXTERNAL_STORAGE in request.requestedPermissions)
        // Granting just the requested permissions keeps every other media permission denied, so
        // the screen that opens must work with exactly what it asked for.
        if (grant) shadowOf(app).grantPermissions(*request.requestedPermissions)
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        // There is one answer per requested permission under the hub's own request code: a request
        // for images and videos with grant = true sends [GRANTED, GRANTED].
        hub.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { answer })
        FromHome.idle()
        // This is null when the answer led nowhere, which the denial test expects.
        return shadowOf(hub).nextStartedActivity
    }

    @Test
    fun grantingTheRequestedMediaPermissionOpensTheButtonsScreenFromBothHubs() {
        val mirroring = listOf(R.id.mirroring_photos, R.id.mirroring_videos, R.id.mirroring_audios)
        val casting = listOf(R.id.casting_photos, R.id.casting_videos, R.id.casting_audio)
        val screens = listOf(PhotosActivity::class.java, VideosActivity::class.java, AudiosActivity::class.java)
        // Each pair is a home control and its hub's buttons: connectButton opens the mirroring
        // hub, and screenMirrorCard opens the casting hub.
        for ((control, buttons) in listOf<Pair<(MainActivity) -> View, List<Int>>>(
            { home: MainActivity -> home.binding.content.connectButton } to mirroring,
            { home: MainActivity -> home.binding.content.screenMirrorCard } to casting,
        )) {
            // zip pairs buttons and screens by position, so photos, videos and audio must stay in
            // the same order in all three lists; a new hub is built for every button.
            for ((button, screen) in buttons.zip(screens)) {
                assertEquals(screen.name, answer(hub(control), button, grant = true)!!.component!!.className)
            }
        }
    }

    @Test
    fun aDeniedRequestShowsThePermissionDialogAndOpensNothing() {
        val hub = hub { it.binding.content.screenMirrorCard }
        assertNull(answer(hub, R.id.casting_videos, grant = false))
        // With the request denied, the hub shows a dialog instead, which is recognised by its
        // permit button.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertNotNull(dialog.findViewById<View>(R.id.permit))
    }

    @Test
    fun screenCastLeadsToTheWebVideoBrowser() {
        val hub = hub { it.binding.content.screenMirrorCard }
        // The web-video button exists only on CastingScreen, so the card must have opened that
        // screen.
        assertEquals(CastingScreen::class.java, hub.javaClass)
        hub.findViewById<View>(R.id.casting_web_video).performClick()
        FromHome.idle()
        assertEquals(CustomBrowserActivity::class.java.name, FromHome.started(hub).component!!.className)
    }
}
