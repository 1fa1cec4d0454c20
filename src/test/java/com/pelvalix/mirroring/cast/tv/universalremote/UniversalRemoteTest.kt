/*
 * Checks the universal remote screens: FromHome.tap opens the brand list from home, each of the
 * five buttons must start its brand page, and each page's leading image view must start the next
 * screen. The Android TV page goes back to the brand list, and every other page goes to
 * RemotesDiscoveryScreen, which is finally built once on its own.
 */
package com.pelvalix.mirroring.cast.tv.universalremote

import android.app.Activity
import android.view.View
import app.photos.FromHome
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UniversalRemoteTest {

    /**
     * Clicks the view and returns the class name of the intent that click recorded; the !! fails
     * if no explicit component was started.
     */
    private fun clickAndGetStarted(activity: Activity, view: View): String {
        view.performClick()
        return shadowOf(activity).nextStartedActivity.component!!.className
    }

    @Test
    fun eachBrandButtonOpensItsPageAndEachPageLeadsOn() {
        val toList = FromHome.tap { it.binding.content.videosCard }
        assertEquals(UniversalTvRemoteLists::class.java.name, toList.component!!.className)
        val list = Robolectric.buildActivity(UniversalTvRemoteLists::class.java, toList).setup().get()
        val b = list.binding
        val pages = listOf(
            b.button0 to SamsungTvRemote::class.java, b.button1 to RokutvRemote::class.java,
            b.button2 to LGTvRemote::class.java, b.button3 to AndroidTvRemote::class.java,
            b.button4 to SonyTvRemote::class.java
        )
        for ((button, page) in pages) {
            assertEquals(page.name, clickAndGetStarted(list, button))
            // Brand pages are built without the list's intent, so they need no extras to set up.
            val screen = Robolectric.buildActivity(page).setup().get()
            // Every brand page has one image that leads on; Android TV's goes back to the brand list.
            val expected = if (page == AndroidTvRemote::class.java) UniversalTvRemoteLists::class.java
            else RemotesDiscoveryScreen::class.java
            // The page's simple name is the assertion message, so a failure names the brand page.
            assertEquals(page.simpleName, expected.name, clickAndGetStarted(screen, screen.findViewById<View>(2131362576)!!))
        }
        // Only checks that the discovery screen sets up without throwing.
        Robolectric.buildActivity(RemotesDiscoveryScreen::class.java).setup()
    }
}
