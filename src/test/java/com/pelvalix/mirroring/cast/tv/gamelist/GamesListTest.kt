/*
 * Opens the games list from the mirroring menu with the InstalledApps package set installed. It
 * checks that only the app named Racer is listed and that tapping it opens the paywall until the
 * purchase flag is set, after which the tap launches the game's package.
 */
package com.pelvalix.mirroring.cast.tv.gamelist

import android.Manifest
import android.os.Looper
import app.photos.FromHome
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.applist.InstalledApps
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class GamesListTest {

    @Before
    fun setUp() = InstalledApps.install()

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun gamesListShowsOnlyGamesAndOpensOneOnlyOncePurchased() {
        val toGames = FromHome.throughMirroring(R.id.mirroring_games, Manifest.permission.READ_MEDIA_IMAGES)
        assertEquals(AllGamesList::class.java.name, toGames.component!!.className)
        val screen = Robolectric.buildActivity(AllGamesList::class.java, toGames).setup().get()
        val rows = InstalledApps.rows(screen.getBinding().listView)
        // Exactly one name in the key set, so any non-game app shown in the list fails the test.
        assertEquals(setOf("Racer"), rows.keys)

        // Unpaid: the tap leads to the premium screen instead of the game.
        rows.getValue("Racer").performClick()
        // The premium activity is checked by class name as a string.
        assertEquals("com.pelvalix.mirroring.cast.tv.inapp.PremiumDialogThird", shadowOf(screen).nextStartedActivity.component!!.className)

        PremiumPrefs.setAppPurchased(true)
        // A second of looper time lets the screen pick up the purchase before the next tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        rows.getValue("Racer").performClick()
        assertEquals("com.example.racer", shadowOf(screen).nextStartedActivity.component!!.packageName)
    }
}
