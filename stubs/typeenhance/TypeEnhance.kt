// Stand-ins for kotlin-reflect's type enhancement (renamed internals): nullability/mutability qualifiers, the
// qualifiers by type index, and a type with its annotations and type parameter.
package typeenhance

class TypeQualifiers(val nullability: Int?, val mutability: Int?) {
    companion object {
        @JvmField
        val NONE = TypeQualifiers(null, null)
    }
}

class QualifierIndex(val byIndex: Map<Int, TypeQualifiers>?)

class TypeAndAnnotations(val type: Any?, val annotations: Any?, val parameter: Any?)
