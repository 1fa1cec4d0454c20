/*
 * Handles a tap on a TV brand entry: logs an analytics event named after the brand, then checks
 * the active network. With a Wi-Fi or cellular transport, it asks InterstitialAdManager to show an
 * ad and leaves navigation to BrandConsentCallback. With no network, no capabilities or another
 * transport, it opens SupportedDeviceDetails itself with the brand's "tv" extra. Each branch hands
 * the callback the index that opens the same brand, so both paths end on the same screen. The five
 * branches differ only in event name, extra and callback index.
 */
package app.tv

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import app.ads.InterstitialAdManager
import app.prefs.AppUtils
import app.prefs.PremiumPrefs
import com.pelvalix.mirroring.cast.tv.suporteddevices.SupportedDeviceDetails
import com.pelvalix.mirroring.cast.tv.suporteddevices.TvSupportableDevice
import kotlin.jvm.internal.Ref

/**
 * brandIndex, tvDevice and prefHelper are fixed per listener; prefHelper is a Ref shared with the
 * callbacks created on each tap, so a later change to its element is seen when the ad finishes.
 */
class TvBrandClickListener(
    val brandIndex: Int,
    val tvDevice: TvSupportableDevice,
    val prefHelper: Ref.ObjectRef<PremiumPrefs?>
) :
    View.OnClickListener {

    override fun onClick(view: View?) {

        // Indices here are 0 all, 1 samsung, 2 roku, 3 lg and any other fire; BrandConsentCallback
        // uses another numbering, so each branch passes a translated index.
        when (brandIndex) {
            0 -> {
                // Logged before the network check, so the event is recorded whether or not an ad
                // is attempted.
                AppUtils.logFirebaseEvent(tvDevice, "SD_all_smart")

                // Reading activeNetwork needs the ACCESS_NETWORK_STATE permission and API level 23
                // or higher.
                val connectivity =
                    tvDevice.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // With no active network, the elvis returns the Unit from startActivity, so the
                // user goes straight to the details screen with no ad.
                val network = connectivity.activeNetwork ?: return tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "all"
                    )
                )
                // getNetworkCapabilities returns null for a network the system no longer knows,
                // and the check below sends that case to direct navigation.
                val networkCapabilities = connectivity.getNetworkCapabilities(network)
                // Only Wi-Fi or cellular counts as online; for example, an Ethernet-only
                // connection skips the ad.
                if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) { // if connected to wifi or mobile network
                    // Callback index 1 opens "all", matching this branch; prefHelper passes
                    // through so a shown ad can reset the counter.
                    InterstitialAdManager.getInstance()
                        .showAd(
                            tvDevice,
                            BrandConsentCallback(1, tvDevice, prefHelper)
                        )
                } else { // if not connected to the internet-continue without ad in SupportedDeviceDetails screen
                    tvDevice.startActivity(
                        Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                            "tv",
                            "all"
                        )
                    )
                }
            }
            1 -> {//samsung
                AppUtils.logFirebaseEvent(tvDevice, "SD_samsung")

                val connectivity =
                    tvDevice.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivity.activeNetwork ?: return tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "samsung"
                    )
                )
                val networkCapabilities = connectivity.getNetworkCapabilities(network)
                if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) { // if connected to wifi or mobile network
                    // BrandConsentCallback maps 0 to "samsung", the same extra as the offline
                    // path.
                    InterstitialAdManager.getInstance()
                        .showAd(
                            tvDevice,
                            BrandConsentCallback(0, tvDevice, prefHelper)
                        )
                } else { // if not connected to the internet-continue without ad in SupportedDeviceDetails screen
                    tvDevice.startActivity(
                        Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                            "tv",
                            "samsung"
                        )
                    )
                }
            }
            2 -> {//roku
                AppUtils.logFirebaseEvent(tvDevice, "SD_roku")

                val connectivity =
                    tvDevice.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                // As in the other branches, no active network opens the screen directly, here with
                // the "roku" extra.
                val network = connectivity.activeNetwork ?: return tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "roku"
                    )
                )
                val networkCapabilities = connectivity.getNetworkCapabilities(network)
                if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) { // if connected to wifi or mobile network
                    // Index 3 means roku in BrandConsentCallback, not 2, which there means fire.
                    InterstitialAdManager.getInstance()
                        .showAd(
                            tvDevice,
                            BrandConsentCallback(3, tvDevice, prefHelper)
                        )
                } else { // if not connected to the internet-continue without ad in SupportedDeviceDetails screen
                    tvDevice.startActivity(
                        Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                            "tv",
                            "roku"
                        )
                    )
                }
            }
            3 -> {//lg
                AppUtils.logFirebaseEvent(tvDevice, "SD_lg")

                val connectivity =
                    tvDevice.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivity.activeNetwork ?: return tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "lg"
                    )
                )
                val networkCapabilities = connectivity.getNetworkCapabilities(network)
                if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) { // if connected to wifi or mobile network
                    // Index 4 has no case of its own in BrandConsentCallback and reaches its else
                    // branch, which opens "lg".
                    InterstitialAdManager.getInstance()
                        .showAd(
                            tvDevice,
                            BrandConsentCallback(4, tvDevice, prefHelper)
                        )
                } else { // if not connected to the internet-continue without ad in SupportedDeviceDetails screen
                    tvDevice.startActivity(
                        Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                            "tv",
                            "lg"
                        )
                    )
                }
            }
            else -> {//fire
                // Reached for index 4 and for any other value not matched above, including
                // negatives.
                AppUtils.logFirebaseEvent(tvDevice, "SD_fire")

                val connectivity =
                    tvDevice.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connectivity.activeNetwork ?: return tvDevice.startActivity(
                    Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                        "tv",
                        "fire"
                    )
                )
                val networkCapabilities = connectivity.getNetworkCapabilities(network)
                if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                ) { // if connected to wifi or mobile network
                    // Index 2 means fire in BrandConsentCallback.
                    InterstitialAdManager.getInstance()
                        .showAd(
                            tvDevice,
                            BrandConsentCallback(2, tvDevice, prefHelper)
                        )
                } else { // if not connected to the internet-continue without ad in SupportedDeviceDetails screen
                    tvDevice.startActivity(
                        Intent(tvDevice, SupportedDeviceDetails::class.java).putExtra(
                            "tv",
                            "fire"
                        )
                    )
                }
            }
        }
    }
}
