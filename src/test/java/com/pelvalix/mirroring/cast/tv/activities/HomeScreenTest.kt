/*
 * Drives MainActivity, the home screen, as a returning user with no plan. home attaches a network
 * of the given transport, builds the activity, expects the paywall to start first and idles past
 * the pro icon's tap guard. tap clicks a view, idles and returns the next started intent or null.
 * slide draws the window frame by frame so the drawer animation can finish. The tests walk every
 * tile and drawer entry, the IPTV terms gate, the offline dialog, language selection and the
 * back-button exit popup.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.Gravity
import android.view.View
import app.photos.FromHome
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.casttotv.ui.CastingScreen
import com.pelvalix.mirroring.cast.tv.faq.faq_activity.FAQActivity
import com.pelvalix.mirroring.cast.tv.iptvmodule.IptvCountriesActivity
import com.pelvalix.mirroring.cast.tv.suporteddevices.TvSupportableDevice
import com.pelvalix.mirroring.cast.tv.universalremote.UniversalTvRemoteLists
import com.pelvalix.mirroring.cast.tv.white_board.white_board_activities.AllSavedDrawings
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** Home: every tile and drawer item opens its screen or its gate; back shows the exit popup. */
@RunWith(RobolectricTestRunner::class)
class HomeScreenTest {
    /**
     * The paywall is matched by its fully qualified class name against the component of started
     * intents.
     */
    private val premium = "com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird"

    @Before
    fun freshPrefs() {
        // The singleton is rebuilt before each test, so premium state set by an earlier test
        // cannot change the paywall step that home() expects.
        PremiumPrefs.prefs = null
        PremiumPrefs.instance = null
        PremiumPrefs.getInstance(RuntimeEnvironment.getApplication())
    }

    /** Home as a returning user without a plan reaches it (the paywall opens first), on a network of this transport. */
    private fun home(transport: Int): MainActivity {
        val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(transport)
        // The capabilities are attached to the active network. WIFI counts as online here, while
        // the offline test passes ETHERNET and gets the no-internet dialog.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Popping the paywall off the queue here means tap only ever sees what each later click
        // starts.
        assertEquals(premium, shadowOf(home).nextStartedActivity.component!!.className)
        FromHome.idle()   // past the pro icon's 800 ms tap guard
        return home
    }

    private fun tap(home: MainActivity, view: View): Intent? {
        view.performClick()
        FromHome.idle()
        return shadowOf(home).nextStartedActivity
    }

    /** The drawer slides as the screen is drawn, and nothing draws under Robolectric: draw frame by frame. */
    private fun slide(home: MainActivity) = repeat(20) {
        // An 8 by 8 bitmap is enough because only the draw pass matters, not what gets drawn.
        home.window.decorView.draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
        // Twenty frames of 50 ms advance the clock by one second in total.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }

    @Test
    fun eachTileAndDrawerItemOpensItsScreenOrGate() {
        val home = home(NetworkCapabilities.TRANSPORT_WIFI)
        val c = home.binding.content
        val b = home.binding
        tap(home, c.menuButton)
        slide(home)
        assertTrue(b.drawerLayout.isDrawerOpen(Gravity.START))
        assertEquals("App Version : 1.5.3", b.versionText.text.toString())
        tap(home, b.navPrivacyPolicy)   // the drawer's close icon
        slide(home)
        assertFalse(b.drawerLayout.isDrawerOpen(Gravity.START))

        // Online, the tiles go through the interstitial step; each screen opened is started too.
        val table = listOf(
            c.castCard to "android.settings.CAST_SETTINGS", c.screenMirrorCard to CastingScreen::class.java.name,
            c.connectButton to MirroringScreen::class.java.name, c.videosCard to UniversalTvRemoteLists::class.java.name,
            c.settingsButton to AllSavedDrawings::class.java.name, c.audiosCard to FeedbackActivity::class.java.name,
            c.documentsCard to TvSupportableDevice::class.java.name, c.ivProBtn to premium, b.proCard to premium,
            b.navHome to Intent.ACTION_VIEW, b.navLanguage to FirstScreenLanguage::class.java.name,
            b.navHowToUse to Intent.ACTION_CHOOSER, b.navRateUs to InnerTutorialActivity::class.java.name,
            b.navMoreApps to Intent.ACTION_VIEW, b.navShareApp to FAQActivity::class.java.name,
        )
        // Each entry is matched by class name, or by action when the intent has no component, such
        // as castCard's CAST_SETTINGS. The table, not the view ids, says what each view opens:
        // audiosCard starts FeedbackActivity and navShareApp starts the FAQ.
        for ((view, expected) in table) {
            val started = tap(home, view)!!
            // The view's resource entry name is the failure message, so a wrong row names its
            // view.
            assertEquals(home.resources.getResourceEntryName(view.id), expected, started.component?.className ?: started.action)
            // Each screen that has a component is also launched with the intent it received, so a
            // screen that crashes on that intent fails here.
            started.component?.let { Robolectric.buildActivity(Class.forName(it.className).asSubclass(Activity::class.java), started).setup() }
        }
        // Rate us shows the rating dialog.
        assertNull(tap(home, b.navFeedback))
        // navFeedback starts no activity; the rating dialog it shows is the latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // IPTV: the terms come first; continuing needs the tick; once accepted the tile goes straight on.
        assertNull(tap(home, c.photosCard))
        // photosCard is the IPTV tile: its first tap starts nothing and shows the terms panel
        // instead.
        assertEquals(View.VISIBLE, c.iptvTermsLayout.visibility)
        // webCastCard is the continue button, and it does nothing until browserCard, the tick, has
        // been tapped.
        assertNull(tap(home, c.webCastCard))
        tap(home, c.browserCard)
        // Continuing after the tick opens the countries list and hides the terms; the later
        // photosCard tap then goes straight there, so the acceptance is kept.
        assertEquals(IptvCountriesActivity::class.java.name, tap(home, c.webCastCard)!!.component!!.className)
        assertEquals(View.GONE, c.iptvTermsLayout.visibility)
        assertEquals(IptvCountriesActivity::class.java.name, tap(home, c.photosCard)!!.component!!.className)
    }

    @Test
    fun aLanguageChosenFromTheDrawerReturnsToHome() {
        val home = home(NetworkCapabilities.TRANSPORT_WIFI)
        // The language screen is built from the intent the drawer item started, so it runs as it
        // does when opened from home.
        val language = Robolectric.buildActivity(FirstScreenLanguage::class.java, tap(home, home.binding.navLanguage)).setup().get()
        language.binding!!.actionView.performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(language).nextStartedActivity.component!!.className)
    }

    @Test
    fun offlineTheIptvTileShowsTheNoInternetDialogWhoseButtonOpensWifiSettings() {
        val home = home(NetworkCapabilities.TRANSPORT_ETHERNET)
        assertNull(tap(home, home.binding.content.photosCard))
        // When offline, the dialog is kept on the activity's noInternetDialog, which must be
        // non-null after the tap.
        val dialog = home.noInternetDialog!!
        assertTrue(dialog.isShowing)
        assertEquals("android.settings.WIFI_SETTINGS", tap(home, dialog.findViewById(R.id.WifiSetting))!!.action)
        // Opening Wi-Fi settings also dismisses the dialog.
        assertFalse(dialog.isShowing)
    }

    @Test
    fun backOnHomeClosesTheDrawerThenShowsTheExitPopupWhoseButtonsStayOrLeave() {
        val home = home(NetworkCapabilities.TRANSPORT_WIFI)
        val popup = home.binding.content.exitPopup
        tap(home, home.binding.content.menuButton)
        slide(home)
        // With the drawer open, the first back only closes the drawer, and the popup stays hidden.
        home.onBackPressed()
        slide(home)
        assertFalse(home.binding.drawerLayout.isDrawerOpen(Gravity.START))
        assertEquals(View.GONE, popup.visibility)
        // Only a back press with the drawer already closed shows the exit popup.
        home.onBackPressed()
        assertEquals(View.VISIBLE, popup.visibility)
        home.binding.content.exitCancelButton.performClick()
        assertEquals(View.GONE, popup.visibility)
        // Back reopens the popup, and confirming it finishes home.
        home.onBackPressed()
        home.binding.content.exitConfirmButton.performClick()
        assertTrue(home.isFinishing)
    }
}
