/*
 * Drives the browser feature end to end under Robolectric. One test follows the mirroring menu
 * into BrowserActivity, taps a shortcut, opens the resulting intent as BrowserDetailActivity and
 * walks its WebView history back until the screen finishes. The other switches the shadow network
 * between cellular and Wi-Fi, and the purchase flag between unset and set, to see which screen
 * each shortcut tap leads to. Each test builds fresh activities after setUp has reset the shared
 * preference singleton and click timestamp.
 */
package com.pelvalix.mirroring.cast.tv.browser

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.KeyEvent
import android.view.View
import app.photos.FromHome
import app.prefs.PremiumPrefs
import app.prefs.SafeClickListener
import com.pelvalix.mirroring.cast.tv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Home → screen mirroring → browser; a shortcut opens its site in the detail browser, back walks its history. */
@RunWith(RobolectricTestRunner::class)
class BrowserJobTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Nulling both static fields before getInstance forces a new preferences object bound to
        // this test's application, so a purchase flag set by an earlier test cannot reach the
        // paywall check.
        PremiumPrefs.prefs = null; PremiumPrefs.instance = null; PremiumPrefs.getInstance(app)
        // Resets the shared last-click timestamp so the first tap here is not measured against a
        // time left behind by another test.
        SafeClickListener.lastClickTime = 0
    }

    /**
     * Replaces the capabilities of the active network with a fresh set holding only the given
     * transports, so cellular alone means no Wi-Fi is reported.
     */
    private fun network(vararg transports: Int) {
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        transports.forEach { shadowOf(caps).addTransportType(it) }
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    /**
     * setup() runs create, start, resume and makes the activity visible, so the binding and its
     * click listeners are ready before the test taps.
     */
    private fun browser(): BrowserActivity = Robolectric.buildActivity(BrowserActivity::class.java).setup().get()

    /**
     * Returns the intent the activity started after the click, or null if it started none;
     * nextStartedActivity also removes that intent, so later calls see only later starts.
     */
    private fun tap(activity: Activity, view: View): Intent? {
        view.performClick()
        FromHome.idle()
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Sends a back key-down straight to the activity and returns whatever onKeyDown returns; the
     * test expects true for both presses.
     */
    private fun back(detail: BrowserDetailActivity) =
        detail.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))

    @Test
    fun shortcutOpensItsSiteInTheDetailBrowserAndBackWalksItsHistory() {
        val toBrowser = FromHome.throughMirroring(R.id.mirroring_browser, "android.permission.INTERNET")
        assertEquals(BrowserActivity::class.java.name, toBrowser.component!!.className)
        // Built with the intent from the mirroring menu so the activity sees the same extras it
        // gets in the app.
        val browser = Robolectric.buildActivity(BrowserActivity::class.java, toBrowser).setup().get()

        val toDetail = tap(browser, browser.binding.btnInstagram)!!   // the Vimeo shortcut
        assertEquals(BrowserDetailActivity::class.java.name, toDetail.component!!.className)
        assertEquals("https://vimeo.com/", toDetail.getStringExtra("url"))

        // The detail screen is built from the intent carrying the "url" extra checked just above.
        val detail = Robolectric.buildActivity(BrowserDetailActivity::class.java, toDetail).setup().get()
        val web = shadowOf(detail.binding.webView)
        assertEquals("https://vimeo.com/", web.lastLoadedUrl)
        // The shadow WebView does not record history by itself, so each loaded page is pushed by
        // hand to give the back key an entry to return to.
        web.pushEntryToHistory("https://vimeo.com/")

        // A link tapped on the page loads in the same view (the real WebView records it in its history).
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(detail.binding.webView, "https://vimeo.com/watch/1"))
        assertEquals("https://vimeo.com/watch/1", web.lastLoadedUrl)
        web.pushEntryToHistory("https://vimeo.com/watch/1")

        // First back: the history holds two entries, so the view returns to the start page and the
        // activity stays open.
        assertTrue(back(detail))
        assertEquals("https://vimeo.com/", detail.binding.webView.url)
        assertFalse(detail.isFinishing)
        // Second back: only one entry is left, so the key finishes the activity instead of
        // navigating.
        assertTrue(back(detail))
        assertTrue(detail.isFinishing)
    }

    @Test
    fun shortcutsNeedWifiAndThePaidOnesNeedAPurchase() {
        // Without Wi-Fi even a free shortcut shows the internet dialog instead of the site.
        network(NetworkCapabilities.TRANSPORT_CELLULAR)
        var browser = browser()
        // No activity starts while the dialog is up, so tap returns null.
        assertEquals(null, tap(browser, browser.binding.btnForward))   // Facebook
        assertTrue(browser.internetDialog!!.isShowing)
        assertTrue(ShadowDialog.getLatestDialog() === browser.internetDialog)

        // On Wi-Fi, Google is paid: unpaid it opens the paywall, bought it opens the site.
        network(NetworkCapabilities.TRANSPORT_WIFI)
        // A new activity is built after each network or purchase change, so every tap happens on a
        // screen created under the new state.
        browser = browser()
        assertEquals("com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird",
            tap(browser, browser.binding.btnHome)!!.component!!.className)
        PremiumPrefs.setAppPurchased(true)
        browser = browser()
        assertEquals("https://www.google.com/", tap(browser, browser.binding.btnHome)!!.getStringExtra("url"))
    }
}
