// Stand-in for kotlin-reflect's AbstractSignatureParts.TypeAndDefaultQualifiers (not public): a type
// in a signature with the default nullability qualifiers in force there and, for a type argument, the
// type parameter it stands for. A null type is a star projection.
package nullability

import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeQualifiersByElementType
import kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
import kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker

data class QualifiedType(
    val type: KotlinTypeMarker?,
    val defaultQualifiers: JavaTypeQualifiersByElementType?,
    val typeParameterForArgument: TypeParameterMarker?
)
