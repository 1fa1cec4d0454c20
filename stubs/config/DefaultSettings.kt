// Stand-in for a Chartboost SDK internal (renamed package in the app's build; Chartboost is not served here).
// Defaults used when the server config names none (no default OM verification scripts).
package config

import ad.core.VerificationResourceInput

object DefaultSettings {
    @JvmField
    val defaultVerificationScripts: List<VerificationResourceInput> = emptyList()
}
