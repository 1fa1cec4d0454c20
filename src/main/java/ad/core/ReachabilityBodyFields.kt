/*
 * Groups network connection details: two nullable integer connection types, a nullable detailed
 * type string, and an OpenRTB connection type.
 */
package ad.core

data class ReachabilityBodyFields(
    val cellularConnectionType: Int?,
    val connectionTypeFromActiveNetwork: Int?,
    val detailedConnectionType: String?,
    val openRTBConnectionType: DeviceInfo
)
