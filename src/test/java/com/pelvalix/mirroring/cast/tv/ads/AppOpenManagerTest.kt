/*
 * Checks the app-open ad held by ScreenStreamApp.appOpenManager. After a load, a return to the
 * foreground shows the ad, consumes it and resets the user action counter, while a purchased user
 * never requests an ad at all.
 */
package com.pelvalix.mirroring.cast.tv.ads

import app.dialog.BaseActivity
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.ScreenStreamApp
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
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppOpenManagerTest {

    @Before
    fun freshPrefs() {
        PremiumPrefs.prefs = null
        PremiumPrefs.instance = null
        PremiumPrefs.getInstance(org.robolectric.RuntimeEnvironment.getApplication())
    }

    @Test
    fun appOpenAdShowsWhenTheAppReturnsAndTheScreenGoesOn() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val manager = ScreenStreamApp.appOpenManager!!
        // The counter is set before loading, and showing the ad must bring it back to 0.
        PremiumPrefs.setUserActionCounter(2)
        manager.loadAd(activity)
        // Idling lets the ad load complete on the main looper before the ad is checked.
        ShadowLooper.idleMainLooper()
        assertNotNull(manager.appOpenAd)

        // What the process lifecycle calls when the app comes back to the foreground.
        manager.onMoveToForeground()
        // isShowing is true straight after the call and turns false once the looper has run the
        // show through.
        assertTrue(manager.isShowing)
        ShadowLooper.idleMainLooper()
        assertFalse(manager.isShowing)
        assertNull(manager.appOpenAd)
        // The counter is read raw from the prefs with -1 as the default, so a missing key fails
        // instead of passing as 0.
        assertEquals(0, PremiumPrefs.prefs.getInt("setUserActionCounter", -1))
    }

    @Test
    fun purchasedUsersGetNoAppOpenAd() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val manager = ScreenStreamApp.appOpenManager!!
        PremiumPrefs.setAppPurchased(true)
        manager.loadAd(activity)
        ShadowLooper.idleMainLooper()
        assertNull(manager.appOpenAd)
        // A request count of zero proves that the purchase stops loading before any ad request is
        // made.
        assertEquals(0, manager.requestCount)
        manager.onMoveToForeground()
        assertFalse(manager.isShowing)
    }
}
