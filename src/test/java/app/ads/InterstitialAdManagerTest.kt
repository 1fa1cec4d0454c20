/*
 * Drives the interstitial manager singleton through a load and a show, checking the boolean it
 * passes to the show callback: true after a shown ad is dismissed, false for a purchased user.
 * Setup resets the premium preferences and the manager singleton, then stores a request cap of 3.
 */
package app.ads

import app.dialog.BaseActivity
import app.prefs.PremiumPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class InterstitialAdManagerTest {
    private lateinit var activity: BaseActivity
    private lateinit var manager: InterstitialAdManager
    private val results = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        PremiumPrefs.prefs = null
        PremiumPrefs.instance = null
        // Without this, getInstance would return a manager left over from an earlier test, with
        // its ad and request count.
        InterstitialAdManager.instance = null
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        PremiumPrefs.getInstance(activity)
        // The request cap the splash copies from Remote Config's default.
        PremiumPrefs.prefs.edit().putInt("FirebaseAdCounter", 3).commit()
        manager = InterstitialAdManager.getInstance()
    }

    @Test
    fun screenGoesOnAfterTheAdIsDismissed() {
        manager.loadAd(activity)
        ShadowLooper.idleMainLooper()
        assertNotNull(manager.interstitialAd)

        manager.showAd(activity) { results.add(it) }
        assertNotNull(manager.dialog)
        // One second of looper time lets the deferred show and the dismissal run before results is
        // read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(true), results)
        // The next ad is requested after the dismissal.
        assertNotNull(manager.interstitialAd)
        // Two requests: the load above and the one made after the dismissal, both within the cap
        // of 3.
        assertEquals(2, manager.requestCount)
    }

    @Test
    fun purchasedUsersGoOnWithoutAnAd() {
        manager.loadAd(activity)
        ShadowLooper.idleMainLooper()
        // The purchase comes after the ad has loaded, so a ready ad is still skipped: no dialog
        // opens and false is reported.
        PremiumPrefs.setAppPurchased(true)
        manager.showAd(activity) { results.add(it) }
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf(false), results)
        assertNull(manager.dialog)
    }
}
