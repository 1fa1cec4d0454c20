package com.pelvalix.mirroring.cast.tv.iptvmodule

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.prefs.SafeClickListener
import com.pelvalix.mirroring.cast.tv.R
import com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule.ApiSettings
import fi.iki.elonen.NanoHTTPD
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.localserver.LocalDataServer
import java.io.File

/** The IPTV countries screen lists what the API serves (from this machine) and a country opens its channels. */
@RunWith(RobolectricTestRunner::class)
class IptvScreensTest {
    private val server = LocalDataServer(0, File(LocalDataServer.DEFAULT_FOLDER))

    @After
    fun tearDown() = server.stop()

    @Test
    fun countriesListFromTheApiAndACountryOpensItsChannels() {
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
        ApiSettings.setBaseUrl(RuntimeEnvironment.getApplication(), server.baseUrl())
        SafeClickListener.lastClickTime = android.os.SystemClock.elapsedRealtime() - 1501
        val countries = Robolectric.buildActivity(IptvCountriesActivity::class.java).setup().get()
        val list = countries.findViewById<RecyclerView>(R.id.rv_countries_055b)
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if ((list.adapter?.itemCount ?: 0) > 0 && list.findViewHolderForAdapterPosition(0) != null) break
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            Thread.sleep(50)
        }
        assertEquals(4, list.adapter!!.itemCount)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        for (i in 0 until 40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(25) }
        assertEquals(ChannelActivity::class.java.name, shadowOf(countries).nextStartedActivity.component!!.className)
    }
}
