/*
 * Returns a new CarrierBuilder on every invoke, as a factory function.
 */
package ad.core

object SessionProvider : () -> Any {
    override fun invoke() = CarrierBuilder()
}
