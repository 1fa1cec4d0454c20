/*
 * InstalledApps puts two launchable apps into Robolectric's package manager, one of them a game,
 * and reads the app list's rows by the label each shows. AppsListTest opens the apps list through
 * the mirroring hub with a purchase in place. It checks that only the non-game is listed and that
 * tapping it launches it. install runs before each test and swaps the io scheduler, which tearDown
 * restores with RxJavaPlugins.reset.
 */
package com.pelvalix.mirroring.cast.tv.applist

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.photos.FromHome
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.R
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.Schedulers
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

/** Installed launcher apps for the app and game lists: a notes app and a racing game. */
object InstalledApps {
    /** Fresh premium settings, the lists' io scheduler run at once (handed on to the main looper), both apps installed. */
    fun install() {
        // Trampoline runs io work on the subscribing thread at once, so the app scan needs no
        // background thread; it stays swapped until RxJavaPlugins.reset.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        PremiumPrefs.prefs = null
        PremiumPrefs.instance = null
        PremiumPrefs.getInstance(RuntimeEnvironment.getApplication())
        // The category is what separates the two apps: Racer is CATEGORY_GAME and must stay off
        // the apps list.
        add("com.example.notes", "Notes", ApplicationInfo.CATEGORY_PRODUCTIVITY)
        add("com.example.racer", "Racer", ApplicationInfo.CATEGORY_GAME)
    }

    private fun add(pkg: String, label: String, kind: Int) {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        val app = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label; category = kind }
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = app })
        // The launcher activity is the package name plus .Main, such as com.example.notes.Main,
        // which the tap test expects to be started.
        val main = ComponentName(pkg, "$pkg.Main")
        pm.addActivityIfNotPresent(main)
        // MAIN with LAUNCHER makes the activity appear in a query for launchable apps.
        pm.addIntentFilterForActivity(
            main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }
        )
    }

    /** The list's rows as the screen lays them out, by the app name each shows; every name must be on screen. */
    fun rows(list: RecyclerView): Map<String, View> {
        shadowOf(Looper.getMainLooper()).idle()
        // The list must span the full root width, so a layout that squeezes it fails here.
        assertEquals(list.rootView.width, list.width)
        // associateBy keys each row by its shown name, so of two rows with the same name only the
        // last is kept.
        return (0 until list.childCount).map { list.getChildAt(it) }.associateBy { row ->
            val name = row.findViewById<TextView>(R.id.name)!!
            assertTrue(name.text.toString(), name.isShown && name.width > 0)
            name.text.toString()
        }
    }
}

@RunWith(RobolectricTestRunner::class)
class AppsListTest {

    @Before
    fun setUp() = InstalledApps.install()

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun appsListShowsTheInstalledAppsButNotGamesAndATapLaunchesOne() {
        PremiumPrefs.setAppPurchased(true)
        val toApps = FromHome.throughMirroring(R.id.mirroring_apps, Manifest.permission.READ_MEDIA_IMAGES)
        assertEquals(AppsListActivity::class.java.name, toApps.component!!.className)
        val screen = Robolectric.buildActivity(AppsListActivity::class.java, toApps).setup().get()

        val rows = InstalledApps.rows(screen.binding.appsList)
        // The key set is the failure message, so a failure lists what was shown instead.
        assertFalse(rows.keys.toString(), "Racer" in rows)
        rows.getValue("Notes").performClick()
        assertEquals(ComponentName("com.example.notes", "com.example.notes.Main"), shadowOf(screen).nextStartedActivity.component)
    }
}
