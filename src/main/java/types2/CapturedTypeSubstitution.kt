/*
 * Supplies a type substitution that replaces each captured type constructor with the projection it
 * captured, and gives null for every other constructor.
 */
package types2

import kotlin.reflect.jvm.internal.impl.resolve.calls.inference.CapturedTypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor
import kotlin.reflect.jvm.internal.impl.types.TypeProjection
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution as TypeSubstitution
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.TypeProjectionImpl

class CapturedTypeSubstitution : TypeSubstitution() {
    override fun get(key: TypeConstructor): TypeProjection? {
        if (key !is CapturedTypeConstructor) {
            return null
        }
        key.projection.let { representative ->
            val representativeType = if (representative.isStarProjection) {
                TypeProjectionImpl(Variance.OUT_VARIANCE, representative.type)
            } else {
                representative
            }
            return representativeType
        }
    }
}
