package com.pelvalix.mirroring.cast.tv.webbrowsercast

import android.view.inputmethod.EditorInfo
import app.webbrowser.listeners.VideoLinkBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WebCastJobTest {

    private fun browser() = Robolectric.buildActivity(CustomBrowserActivity::class.java).setup().get()

    private fun search(activity: CustomBrowserActivity, query: String) {
        activity.binding.urlEditText.setText(query)
        activity.binding.urlEditText.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun searchOpensTheCastPageWhichPicksUpTheVideoThePagePlays() {
        val browser = browser()
        search(browser, "cats on tv")

        val started = shadowOf(browser).nextStartedActivity
        assertEquals(LoadWebsiteForCasting::class.java.name, started.component!!.className)
        val url = "https://www.google.com/search?q=cats+on+tv"
        assertEquals(url, started.getStringExtra("browser_url"))

        val page = Robolectric.buildActivity(LoadWebsiteForCasting::class.java, started).setup().get()
        assertEquals("Browsing Data", page.binding.titleText.text.toString())
        val webView = shadowOf(page.binding.webView)
        assertEquals(url, webView.lastLoadedUrl)

        // The page's script reports the playing video through the "Android" bridge.
        val bridge = webView.getJavascriptInterface("Android") as VideoLinkBridge
        bridge.processVideoLinks("https://media.example/clip.mp4")
        assertEquals("https://media.example/clip.mp4", page.videoUrl)

        // A stream the page loads later replaces it.
        webView.webViewClient.onLoadResource(page.binding.webView, "https://media.example/live.m3u8")
        assertEquals("https://media.example/live.m3u8", page.videoUrl)
    }

    @Test
    fun shortQueriesAndNonVideoLinksAreIgnored() {
        val browser = browser()
        search(browser, "tv")
        assertNull(shadowOf(browser).nextStartedActivity)
        assertEquals("Please enter a longer search query", ShadowToast.getTextOfLatestToast())

        search(browser, "news")
        val page = Robolectric.buildActivity(LoadWebsiteForCasting::class.java, shadowOf(browser).nextStartedActivity)
            .setup().get()
        val bridge = shadowOf(page.binding.webView).getJavascriptInterface("Android") as VideoLinkBridge
        bridge.processVideoLinks("blob:https://media.example/1234")
        bridge.processVideoLinks("https://media.example/page.html")
        assertNull(page.videoUrl)
    }
}
