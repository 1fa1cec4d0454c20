/*
 * Accepts only "0" or "1" from ConsentInput and tags the record "gdpr"; any other value is
 * reported and leaves type and rawValue at their defaults.
 */
package app.consent

class GdprConsent(consent: ConsentInput) : ConsentBase() {
    init {
        val v = consent.value
        when (v) {
            "0", "1" -> {
                type = "gdpr"
                rawValue = v
            }
            else -> reportError("Invalid GDPR consent values. Use provided values or Custom class. Value: $consent")
        }
    }

    override val value: String
        get() = rawValue as String
}
