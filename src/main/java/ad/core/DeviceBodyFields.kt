/*
 * Plain data class that groups device and view sizes, scale, type codes, package details and
 * orientation; data-class equality compares all eleven fields.
 */
package ad.core

data class DeviceBodyFields(
    val deviceWidth: Int,
    val deviceHeight: Int,
    val width: Int,
    val height: Int,
    val scale: Float,
    val dpi: String?,
    val ortbDeviceType: Int,
    val deviceType: String,
    val packageName: String?,
    val versionName: String?,
    val isPortrait: Boolean
)
