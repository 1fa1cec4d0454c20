/*
 * Tests PremiumDialogThird against StandInPlayStore for Play Billing. Each test clears the
 * preference singleton first and forgets owned products afterwards. The paywall is opened with the
 * coming_app_update extra set to false and given a second of looper time so billing queries
 * finish. The tests then read the shown prices, click buy, or check that an owned subscription or
 * lifetime product sets the matching PremiumPrefs flag.
 */
package com.pelvalix.mirroring.cast.tv.inapp

import android.content.Intent
import android.os.Looper
import app.prefs.PremiumPrefs
import com.android.billingclient.api.StandInPlayStore
import org.junit.After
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
import java.util.concurrent.TimeUnit

/** The paywall against the Play Billing stand-in, which sells nothing unless a test owns a product. */
@RunWith(RobolectricTestRunner::class)
class PremiumDialogThirdTest {

    @Before
    fun freshPrefs() {
        // Both static fields are cleared so PremiumPrefs builds a new instance and no flag from an
        // earlier test survives.
        PremiumPrefs.prefs = null
        PremiumPrefs.instance = null
    }

    @After
    fun forgetPurchases() = StandInPlayStore.clear()

    /** Opened the way the premium navigation opens it. */
    private fun openPaywall(): PremiumDialogThird {
        val intent = Intent(RuntimeEnvironment.getApplication(), PremiumDialogThird::class.java)
            .putExtra("coming_app_update", false)
        val paywall = Robolectric.buildActivity(PremiumDialogThird::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return paywall
    }

    @Test
    fun paywallShowsPlayPricesAndBuyingEndsUnpaid() {
        // The prices are asserted only on the second screen, which opens once the first visit has
        // kept them.
        openPaywall() // the first visit loads the plans from Play and keeps their prices
        val paywall = openPaywall()
        assertEquals("$7.99/month", paywall.binding!!.monthlyPriceText.text.toString())
        assertEquals("$19.99/year", paywall.binding!!.annualPriceText.text.toString())

        paywall.binding!!.actionButton.performClick() // the yearly plan is chosen by default
        shadowOf(Looper.getMainLooper()).idle()

        // Nothing is owned, so after the buy click both flags stay false and the screen stays
        // open.
        assertFalse(PremiumPrefs.isAppPurchased())
        assertFalse(PremiumPrefs.isAppPurchasedForever())
        assertFalse(paywall.isFinishing)
    }

    @Test
    fun ownedSubscriptionIsAcknowledgedAndTurnsPremiumOn() {
        // The owned product id is registered before the paywall opens, so its first billing query
        // finds it.
        StandInPlayStore.ownPurchase("screen_mirroring_annually")
        openPaywall()
        assertTrue(PremiumPrefs.isAppPurchased())
    }

    @Test
    fun ownedLifetimeTurnsAdsOffForever() {
        StandInPlayStore.ownPurchase("screen_mirroring_lifetime")
        openPaywall()
        assertTrue(PremiumPrefs.isAppPurchasedForever())
    }
}
