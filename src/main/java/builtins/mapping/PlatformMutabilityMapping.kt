/*
 * Data class holding three ClassId values, labelled Java, read-only Kotlin and mutable Kotlin;
 * equality and toString cover all three.
 */
package builtins.mapping

import kotlin.reflect.jvm.internal.impl.name.ClassId as b_2

data class PlatformMutabilityMapping(val javaClass: b_2, val kotlinReadOnly: b_2, val kotlinMutable: b_2) {
    override fun toString(): String {
        return "PlatformMutabilityMapping(javaClass=$javaClass, kotlinReadOnly=$kotlinReadOnly, kotlinMutable=$kotlinMutable)"
    }
}
