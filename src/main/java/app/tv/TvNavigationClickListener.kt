/*
 * Handles the screen's navigation taps: action 0 acts as back, and any other value logs an event
 * and tries three screen-casting settings actions in order. These are the Wi-Fi display settings,
 * a vendor-specific picker and then the cast settings, with a "Device not supported" toast when
 * all fail.
 */
package app.tv

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import android.widget.Toast
import app.prefs.AppUtils
import com.pelvalix.mirroring.cast.tv.suporteddevices.TvSupportableDevice

class TvNavigationClickListener(
    val tvDevice: TvSupportableDevice,
    val action: Int
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> tvDevice.onBackPressed()
            else -> {
                AppUtils.logFirebaseEvent(tvDevice, "SD_miracast_top")

                try {
                    // Only ActivityNotFoundException is caught here, so any other exception from
                    // this first launch leaves onClick; the nested tries catch all exceptions.
                    tvDevice.startActivity(Intent("android.settings.WIFI_DISPLAY_SETTINGS"))
                } catch (e1: ActivityNotFoundException) {
                    e1.printStackTrace()
                    try {
                        tvDevice.startActivity(Intent("com.samsung.wfd.LAUNCH_WFD_PICKER_DLG"))
                    } catch (e2: Exception) {
                        e1.printStackTrace()
                        try {
                            tvDevice.startActivity(Intent("android.settings.CAST_SETTINGS"))
                        } catch (ex: Exception) {
                            e1.printStackTrace()
                            Toast.makeText(
                                tvDevice, "Device not supported", Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
