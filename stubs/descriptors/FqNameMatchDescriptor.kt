// Stand-in for the kotlin-reflect annotation descriptor (a renamed internal of an R8-merged class) that
// app.annotations.CompositeAnnotations returns in its single-name mode when the asked name matches.
package descriptors

import app.annotations.AnnotationDescriptor
import name.FqName
import source.SourceElement
import types.KotlinType

object FqNameMatchDescriptor {
    @JvmField
    val instance: AnnotationDescriptor = object : AnnotationDescriptor {
        override val type: KotlinType
            get() = throw UnsupportedOperationException("a name-only annotation has no type")
        override val fqName: FqName? = null
        override val allValueArguments: Map<*, *> = emptyMap<Any, Any>()
        override val source: SourceElement = SourceElement.NO_SOURCE
    }
}
