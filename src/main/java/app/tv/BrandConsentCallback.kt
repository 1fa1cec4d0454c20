/*
 * Runs once an interstitial attempt ends and opens SupportedDeviceDetails with a "tv" extra chosen
 * by brandIndex. When presented is true, it first resets the user action counter to 0 through
 * PremiumPrefs. The !! means prefHelper.element must then be non-null, even though the reset is a
 * static call.
 */
package app.tv

import android.content.Intent
import app.ads.AdResultListener
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.suporteddevices.SupportedDeviceDetails
import com.pelvalix.mirroring.cast.tv.suporteddevices.TvSupportableDevice
import kotlin.jvm.internal.Ref

class BrandConsentCallback(
    val brandIndex: Int,
    val tvDevice: TvSupportableDevice,
    val prefHelper: Ref.ObjectRef<PremiumPrefs?>
) : AdResultListener {

    override fun onResult(presented: Boolean) {
        // Numbering here is 0 samsung, 1 all, 2 fire, 3 roku and anything else lg. It differs from
        // TvBrandClickListener's, which translates its own index when building this callback; for
        // example, its roku index 2 becomes 3 here.
        when (brandIndex) {
            0 -> {
                if (presented) {
                    // Only a shown ad resets the counter; when nothing was presented, navigation
                    // still happens.
                    prefHelper.element!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "samsung"
                    )
                )
            }
            1 -> {
                if (presented) {
                    prefHelper.element!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "all"
                    )
                )
            }
            2 -> {
                if (presented) {
                    prefHelper.element!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "fire"
                    )
                )
            }
            3 -> {
                if (presented) {
                    prefHelper.element!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "roku"
                    )
                )
            }
            else -> {
                if (presented) {
                    prefHelper.element!!.let { PremiumPrefs.setUserActionCounter(0) }
                }
                tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "lg"
                    )
                )
            }
        }
    }
}
