/*
 * Supplies a new AtomicReference that holds null on each invocation.
 */
package ad.core

import java.util.concurrent.atomic.AtomicReference

object AtomicReferenceFactory : () -> AtomicReference<Any?> {
    override fun invoke(): AtomicReference<Any?> = AtomicReference(null)
}
