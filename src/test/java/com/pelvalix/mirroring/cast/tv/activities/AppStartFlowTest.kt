package com.pelvalix.mirroring.cast.tv.activities

import android.os.Looper
import com.pelvalix.mirroring.cast.tv.ScreenStreamApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class AppStartFlowTest {

    @Test
    fun returningUserSplashOpensHome() {
        assertNotNull(ScreenStreamApp.appOpenManager)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(SplashActivity.MAX_WAIT_MS, TimeUnit.MILLISECONDS)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals("com.pelvalix.mirroring.cast.tv.activities.MainActivity", next.component!!.className)
    }
}
