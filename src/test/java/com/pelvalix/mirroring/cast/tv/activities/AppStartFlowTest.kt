/*
 * Walks the start screens one at a time: Robolectric builds each activity, the main looper is
 * advanced past its delay, and the intent it started is checked and then used to build the next
 * screen. Whether the launcher goes to the splash or to the language choice depends on the
 * isFirstTimeScreen preference. The returning-user test stores false, and the first-run tests
 * leave the flag unset.
 */
package com.pelvalix.mirroring.cast.tv.activities

import android.content.Context
import android.os.Looper
import android.view.View
import app.ads.InterstitialAdManager
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.ScreenStreamApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The app's start from the launcher: a returning user reaches home, a first run the language choice and welcome. */
@RunWith(RobolectricTestRunner::class)
class AppStartFlowTest {

    @Before
    fun freshPrefs() {
        PremiumPrefs.prefs = null
        // Both static fields are cleared so that each test's preference reads come from a freshly
        // created instance.
        PremiumPrefs.instance = null
    }

    @Test
    fun returningUserGoesFromTheLauncherThroughTheSplashToHome() {
        // The application is created before the test body runs, so its app-open manager must
        // already exist.
        assertNotNull(ScreenStreamApp.appOpenManager)
        PremiumPrefs.getInstance(RuntimeEnvironment.getApplication())
        // commit writes synchronously, so the launcher built next already reads false.
        PremiumPrefs.prefs.edit().putBoolean("isFirstTimeScreen", false).commit()
        val launcher = Robolectric.buildActivity(FirstSplashActivity::class.java).setup().get()
        // Three seconds of looper time let the launcher's delayed start fire.
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        val toSplash = shadowOf(launcher).nextStartedActivity
        assertEquals(SplashActivity::class.java.name, toSplash.component!!.className)

        val splash = Robolectric.buildActivity(SplashActivity::class.java, toSplash).setup().get()
        // Advances by the splash's MAX_WAIT_MS, so the test does not depend on how soon the splash
        // would otherwise leave.
        shadowOf(Looper.getMainLooper()).idleFor(SplashActivity.MAX_WAIT_MS, TimeUnit.MILLISECONDS)
        val toHome = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toHome.component!!.className)

        val home = Robolectric.buildActivity(MainActivity::class.java, toHome).setup().get()
        // isShown holds only when the root and all its ancestors are visible and attached to a
        // window.
        assertTrue(home.binding.root.isShown)
    }

    @Test
    fun firstRunGoesFromTheLauncherThroughTheLanguageChoiceToTheWelcome() {
        // With isFirstTimeScreen unset, the launcher takes the first-run path to the language
        // screen.
        val launcher = Robolectric.buildActivity(FirstSplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(3, TimeUnit.SECONDS)
        val toLanguage = shadowOf(launcher).nextStartedActivity
        assertEquals(FirstScreenLanguage::class.java.name, toLanguage.component!!.className)

        val language = Robolectric.buildActivity(FirstScreenLanguage::class.java, toLanguage).setup().get()
        // The click starts the welcome directly, with no looper idle needed before the check.
        language.binding!!.actionView.performClick()
        assertEquals(StartingFirstTimeScreen::class.java.name,
            shadowOf(language).nextStartedActivity.component!!.className)
    }

    @Test
    fun firstRunWelcomeRevealsItsActionThenLeadsToTheTutorial() {
        // Clearing the manager singleton makes the ad checked below one that this screen loaded,
        // not one left over from another test.
        InterstitialAdManager.instance = null
        val screen = Robolectric.buildActivity(StartingFirstTimeScreen::class.java).setup().get()
        val action = screen.findViewById<View>(R.id.first_time_action)!!
        assertEquals(View.GONE, action.visibility)
        // Four seconds of looper time pass the welcome's delay, after which the action takes the
        // intro's place.
        shadowOf(Looper.getMainLooper()).idleFor(4, TimeUnit.SECONDS)
        assertEquals(View.VISIBLE, action.visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.first_time_intro)!!.visibility)
        // Once shown, the welcome is not a first run any more.
        assertFalse(PremiumPrefs.prefs.getBoolean("isFirstTimeScreen", true))
        // The fetched ad settings are stored, so the first session's interstitial is loaded.
        assertEquals(3, PremiumPrefs.prefs.getInt("FirebaseAdCounter", 0))
        // The ad was loaded under the cap of 3 that the welcome stored.
        assertNotNull(InterstitialAdManager.getInstance().interstitialAd)
        action.performClick()
        assertEquals("com.pelvalix.mirroring.cast.tv.activities.TutorialActivity",
            shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun chosenLanguageIsAppliedToEveryScreenContext() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = app.getSharedPreferences("language_prefrences", Context.MODE_PRIVATE)
        // The language screen stores a code; older installs may hold a display name.
        prefs.edit().putString(app.getString(R.string.language_key), "es").commit()
        // A stored code is used directly as the locale's language.
        assertEquals("es", AppUtils.wrapContextWithLanguage(app).resources.configuration.locales[0].language)
        prefs.edit().putString(app.getString(R.string.language_key), "Turkish").commit()
        // A stored display name is mapped to its language code, so Turkish gives tr.
        assertEquals("tr", AppUtils.wrapContextWithLanguage(app).resources.configuration.locales[0].language)
    }
}
