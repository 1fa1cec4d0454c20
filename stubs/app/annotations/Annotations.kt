// Stand-in for kotlin-reflect's Annotations (a renamed copy; the served jar strips the Kotlin metadata of its
// internals, so Kotlin code cannot implement them as written): a set of annotation descriptors, looked up by name.
package app.annotations

import name.FqName

interface Annotations : Iterable<AnnotationDescriptor> {
    val isEmpty: Boolean

    fun findAnnotation(fqName: FqName): AnnotationDescriptor? = firstOrNull { it.fqName == fqName }

    fun hasAnnotation(fqName: FqName): Boolean = findAnnotation(fqName) != null
}
