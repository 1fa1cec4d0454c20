/*
 * Adapts discovery data for the list. name is friendlyName unchanged, type is taken from
 * connectedServiceNames, and the icon getters return fixed drawables whatever the device.
 */
package app.cast2

import com.pelvalix.mirroring.cast.tv.R

/**
 * A cast target as the device list shows it. The type is the first protocol the device speaks
 * ("DLNA", "webOS TV", "Roku", "Chromecast", ...); the icons are picked by DeviceAdapter from it.
 */
open class DeviceItem(
    val id: String?,
    val friendlyName: String?,
    val connectedServiceNames: String?,
    val ipAddress: String?,
    val services: Any?
) {
    val name: String? get() = friendlyName
    /**
     * Text before the first comma, trimmed: "webOS TV, DLNA" gives "webOS TV", a name with no
     * comma comes back whole, and null stays null.
     */
    val type: String? get() = connectedServiceNames?.substringBefore(',')?.trim()

    val webOsIcon: Int get() = R.drawable.ic_cast_webos
    val dlnaIcon: Int get() = R.drawable.ic_cast_dlna
    val rokuIcon: Int get() = R.drawable.ic_cast_roku
    val chromecastIcon: Int get() = R.drawable.ic_cast_chromecast
}
