package types2

import capture.CapturedTypeConstructor
import types.TypeConstructor
import types.TypeProjection
import types.TypeSubstitution
import types.Variance
import types.VarianceProjection

class CapturedTypeSubstitution : TypeSubstitution() {
    override fun projectCapturedType(key: TypeConstructor): TypeProjection? {
        // Any other constructor gets null.
        if (key !is CapturedTypeConstructor) {
            return null
        }
        key.projection().let { representative ->
            val representativeType = if (representative.isWildcard()) {
                VarianceProjection(representative.type, Variance.OUT_VARIANCE)
            } else {
                representative
            }
            return representativeType
        }
    }
}
