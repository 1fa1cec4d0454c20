// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// The SIM carrier fields of a request body: operator, MCC, MNC, carrier name, country, phone type.
package R

data class SimInfo(
    val simOperator: String?,
    val mcc: String?,
    val mnc: String?,
    val carrierName: String?,
    val countryIso: String?,
    val phoneType: Int,
)
