/*
 * Supplies new Tracker instances by delegating invocation to its constructor.
 */
package ad.core

internal object TrackerFactory : () -> Tracker by (::Tracker)
