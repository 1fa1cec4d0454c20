/*
 * Reads the inherited rawValue as a Boolean, so a Boolean must be assigned to it first.
 */
package app.consent

class BooleanConsent : ConsentBase() {
    override val value get() = rawValue as Boolean
}
