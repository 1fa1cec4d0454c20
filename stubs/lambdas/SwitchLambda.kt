// Stand-in for an R8-merged lambda of kotlin-reflect's signature enhancement (not public): kind 13
// gives the children of a signature type - one QualifiedType per type argument, with the defaults
// merged with that argument's own annotations; none for a star projection or, when raw type arguments
// are skipped, for a raw type.
package lambdas

import app.mediasource.MediaSourceRpc
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaResolverContext
import kotlin.reflect.jvm.internal.impl.types.KotlinType
import kotlin.reflect.jvm.internal.impl.types.checker.ClassicTypeSystemContext
import nullability.QualifiedType

class SwitchLambda(private val kind: Int, private val owner: Any?, private val context: Any?) : (Any?) -> Any? {

    override fun invoke(node: Any?): Any? = when (kind) {
        13 -> typeArguments(node as QualifiedType)
        else -> throw IllegalArgumentException("SwitchLambda kind $kind")
    }

    private fun typeArguments(node: QualifiedType): List<QualifiedType>? {
        val parts = owner as MediaSourceRpc
        val type = node.type ?: return null
        val types = context as ClassicTypeSystemContext
        if (parts.secondFlag && types.isRawType(type)) return null
        val resolver = (parts.second as LazyJavaResolverContext).components.annotationTypeQualifierResolver
        return types.getArguments(type).zip(types.getParameters(types.typeConstructor(type))) { argument, parameter ->
            if (types.isStarProjection(argument)) {
                QualifiedType(null, node.defaultQualifiers, parameter)
            } else {
                val argumentType = types.getType(argument)
                QualifiedType(
                    argumentType,
                    resolver.extractAndMergeDefaultQualifiers(node.defaultQualifiers, (argumentType as KotlinType).annotations),
                    parameter
                )
            }
        }
    }
}
