/*
 * Supplies new DefaultComponent instances by delegating invocation to its constructor.
 */
package ad.core

internal object DefaultComponentFactory : () -> DefaultComponent by ::DefaultComponent
