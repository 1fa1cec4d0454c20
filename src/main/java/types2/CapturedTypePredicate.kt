/*
 * Tests whether a resolved type is captured by checking whether its constructor is a
 * CapturedTypeConstructor; any other type gives false.
 */
package types2

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.UnwrappedType as ResolvedTypeRef

object CapturedTypePredicate : Function1<ResolvedTypeRef, Boolean> {
    override fun invoke(type: ResolvedTypeRef): Boolean = type.constructor is CapturedTypeConstructor
}
