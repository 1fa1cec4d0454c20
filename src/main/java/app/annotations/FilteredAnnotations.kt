/*
 * Exposes only those delegate annotations whose fully qualified name passes the filter; lookups by
 * name check the filter before asking the delegate.
 */
package app.annotations

import name.FqName
import name.FqNameFilter

class FilteredAnnotations(
    private val delegate: Annotations,
    private val fqNameFilter: FqNameFilter
) : Annotations {
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? =
        if (fqNameFilter(fqName)) delegate.findAnnotation(fqName) else null

    override fun hasAnnotation(fqName: FqName): Boolean =
        if (fqNameFilter(fqName)) delegate.hasAnnotation(fqName) else false

    override fun iterator(): Iterator<AnnotationDescriptor> =
        delegate.filter {
            // A descriptor with a null fqName is dropped, since the filter cannot be applied to
            // it.
            it.fqName?.let {
                fqNameFilter(it)
            } ?: false
        }.iterator()

    override val isEmpty: Boolean
        get() = delegate.none {
            it.fqName?.let {
                fqNameFilter(it)
            } ?: false
        }
}
