/*
 * Checks every supported-TV brand row: FromHome.tap opens the supported-devices screen from home,
 * then each listed row is clicked, and the recorded intent must open SupportedDeviceDetails with
 * the brand key in its "tv" extra. Each details screen is built from that intent and must show the
 * brand's title, a button text containing the expected word, and an image.
 */
package com.pelvalix.mirroring.cast.tv.suporteddevices

import android.view.View
import app.photos.FromHome
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SupportedDevicesTest {
    @Test
    fun eachBrandOpensItsDetailsWithItsTitleTextAndImage() {
        // The documents card on the home screen leads to the supported-devices list.
        val toDevices = FromHome.tap { it.binding.content.documentsCard }
        assertEquals(TvSupportableDevice::class.java.name, toDevices.component!!.className)
        val devices = Robolectric.buildActivity(TvSupportableDevice::class.java, toDevices).setup().get()
        // Brand rows of layout 0x7F0D0043 and the details each must show.
        val brands = listOf(
            2131362206 to Triple("samsung", "Samsung", "Smart View"), 2131362207 to Triple("lg", "LG", "webOS"),
            2131362209 to Triple("roku", "Roku", "Roku TVs"), 2131362210 to Triple("fire", "Fire TV", "Amazon"),
            2131362211 to Triple("all", "All smart TVs", "Miracast")
        )
        // Rows are clicked in list order, each followed by an idle so the click's posted work runs
        // before the started intent is read.
        for ((row, expected) in brands) {
            devices.findViewById<View>(row)!!.performClick()
            FromHome.idle()
            val opened = FromHome.started(devices)
            assertEquals(SupportedDeviceDetails::class.java.name, opened.component!!.className)
            assertEquals(expected.first, opened.getStringExtra("tv"))
            val details = Robolectric.buildActivity(SupportedDeviceDetails::class.java, opened).setup().get()
            assertEquals(expected.second, details.binding!!.name.text.toString())
            // contains keeps the check to the expected word within the longer button text.
            assertTrue(details.binding!!.btnAddProduct.text.contains(expected.third))
            // A null drawable means the brand's image was not set.
            assertNotNull(details.binding!!.image.drawable)
        }
    }
}
