// Stand-in for kotlin-reflect's AnnotationDescriptor (a renamed copy, see Annotations): one annotation, its type,
// name, arguments and source.
package app.annotations

import name.FqName
import source.SourceElement
import types.KotlinType

interface AnnotationDescriptor {
    val type: KotlinType
    val fqName: FqName?
    val allValueArguments: Map<*, *>
    val source: SourceElement
}
