/*
 * Checks under Robolectric that a free user's container is shown with an AdView as its first
 * child, while a purchased user's container is hidden and left empty. Setup resets the premium
 * preference singletons and rebuilds them against a fresh activity.
 */
package app.ads

import android.view.View
import android.widget.LinearLayout
import app.dialog.BaseActivity
import app.prefs.PremiumPrefs
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BannerAdManagerTest {
    private lateinit var activity: BaseActivity

    @Before
    fun setUp() {
        // Clearing both static fields makes getInstance below build new preferences for this
        // activity instead of reusing ones from an earlier test.
        PremiumPrefs.prefs = null
        PremiumPrefs.instance = null
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        PremiumPrefs.getInstance(activity)
    }

    @Test
    fun bannerShowsAsPlainViewOnlyWhenNotPurchased() {
        val layout = LinearLayout(activity)
        BannerAdManager(activity).loadBanner(layout)
        // Runs the work posted to the main looper so the banner is attached before the checks.
        ShadowLooper.idleMainLooper()
        assertEquals(View.VISIBLE, layout.visibility)
        assertTrue(layout.getChildAt(0) is AdView)

        // A new manager and layout follow the purchase, so the hidden, childless layout and the
        // null adView all come from the purchased path alone.
        PremiumPrefs.setAppPurchased(true)
        val paidLayout = LinearLayout(activity)
        val paidManager = BannerAdManager(activity)
        paidManager.loadBanner(paidLayout)
        ShadowLooper.idleMainLooper()
        assertEquals(View.GONE, paidLayout.visibility)
        assertEquals(0, paidLayout.childCount)
        assertNull(paidManager.adView)
    }
}
