/*
 * Tags the record "coppa" and stores the constructor's Boolean as rawValue.
 */
package app.consent

class CoppaConsent(value: Boolean) : ConsentBase() {

    init {
        type = "coppa"
        rawValue = value
    }

    override val value get() = rawValue as Boolean
}
