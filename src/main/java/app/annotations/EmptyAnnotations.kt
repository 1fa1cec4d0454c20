/*
 * Annotations that hold nothing: lookups return null, iteration yields nothing and isEmpty is
 * always true.
 */
package app.annotations

import name.FqName

class EmptyAnnotations : Annotations {
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = null

    override val isEmpty: Boolean
        get() = true

    override fun iterator(): Iterator<AnnotationDescriptor> = emptyList<AnnotationDescriptor>().iterator()

    override fun toString(): String = "EMPTY"
}
