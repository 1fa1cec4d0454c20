// Stand-in for the Chartboost SDK's GDPR consent choice (com.chartboost.sdk.privacy.model.GDPR.GDPR_CONSENT, renamed
// into app.consent), not served here: the value GdprConsent stores ("0" non-behavioral, "1" behavioral).
package app.consent

enum class ConsentInput(val value: String) {
    NON_BEHAVIORAL("0"),
    BEHAVIORAL("1")
}
