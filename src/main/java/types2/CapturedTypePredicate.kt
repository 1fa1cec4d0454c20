package types2

import capture.CapturedTypeConstructor
import types.ResolvedTypeRef

/**
 * Yields true only for types whose constructor is a CapturedTypeConstructor.
 */
object CapturedTypePredicate : Function1<ResolvedTypeRef, Boolean> {
    override fun invoke(type: ResolvedTypeRef): Boolean = type.typeConstructor() is CapturedTypeConstructor
}
