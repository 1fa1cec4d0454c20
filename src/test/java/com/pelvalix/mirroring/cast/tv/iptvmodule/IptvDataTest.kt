/*
 * Runs DataRepository against a real Retrofit ApiService whose base URL comes from ApiSettings,
 * pointed at a LocalDataServer on a free port serving the default folder. One test checks the
 * country order and which channels come back joined to streams; the other stops the server and
 * expects every call to return a failed Result rather than throw.
 */
package com.pelvalix.mirroring.cast.tv.iptvmodule

import com.pelvalix.mirroring.cast.tv.iptvmodule.repositery.DataRepository
import com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule.ApiService
import com.pelvalix.mirroring.cast.tv.iptvmodule.retrofitmodule.ApiSettings
import fi.iki.elonen.NanoHTTPD
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import standin.localserver.LocalDataServer
import java.io.File

/** The IPTV lists as the app reads them, served from this machine through the base-URL setting. */
@RunWith(RobolectricTestRunner::class)
class IptvDataTest {
    /**
     * Port 0 lets the server take a free port, read back later through baseUrl().
     */
    private val server = LocalDataServer(0, File(LocalDataServer.DEFAULT_FOLDER))
    private lateinit var repository: DataRepository

    @Before
    fun setUp() {
        // Started with NanoHTTPD's default socket read timeout and not as a daemon thread.
        server.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
        val context = RuntimeEnvironment.getApplication()
        // Going through setBaseUrl and getBaseUrl checks the setting's round trip as well as the
        // data.
        ApiSettings.setBaseUrl(context, server.baseUrl())
        val retrofit = Retrofit.Builder().baseUrl(ApiSettings.getBaseUrl(context))
            .addConverterFactory(GsonConverterFactory.create()).build()
        repository = DataRepository(retrofit.create(ApiService::class.java))
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun countriesSortedAndChannelsMatchedToStreamsWithoutNsfw() = runBlocking {
        val countries = repository.getCountries().getOrThrow()
        assertEquals(listOf("Canada", "France", "Germany", "United Kingdom"), countries.map { it.name })
        // Given the sorted names above, countries.last() is United Kingdom.
        val uk = repository.getChannelsByCountry(countries.last().code).getOrThrow()
        // Night Only is NSFW and No Stream has no stream: both are left out.
        assertEquals(listOf("Local News", "Sports One"), uk.map { it.channel.name })
        // The first channel's stream URL points back at this same server.
        assertEquals(server.baseUrl() + "live/news.m3u8", uk.first().stream.url)
    }

    @Test
    fun serverDownGivesFailures() = runBlocking {
        // With the server stopped, connections are refused, and both calls must return failures.
        server.stop()
        assertTrue(repository.getCountries().isFailure)
        assertTrue(repository.getChannelsByCountry("UK").isFailure)
    }
}
