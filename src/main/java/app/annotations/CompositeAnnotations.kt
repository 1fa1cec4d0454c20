/*
 * Combines annotations in one of three modes chosen by the constructor: a plain list of
 * descriptors, a chain of delegate Annotations searched in order, or a match against a single
 * fully qualified name. Every member branches on mode and casts delegates to the matching type, so
 * the two fields must always be set together.
 */
package app.annotations

import descriptors.FqNameMatchDescriptor
import name.FqName

// mode 0: a plain list of annotations, 1: a composite of delegate annotations, 2: matches a single fqName
class CompositeAnnotations : Annotations {
    private val mode: Int
    /**
     * Holds a List for modes 0 and 1 and an FqName for mode 2; each member's cast depends on that
     * pairing.
     */
    private val delegates: Any

    constructor(annotations: List<*>, mode: Int) {
        this.mode = mode
        this.delegates = annotations
    }

    constructor(vararg delegates: Annotations) : this(delegates.toList(), 1)

    constructor(fqNameToMatch: FqName) {
        this.mode = 2
        this.delegates = fqNameToMatch
    }

    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? = when (mode) {
        0 -> super.findAnnotation(fqName)
        // Returns the first delegate's non-null match; the lazy sequence stops querying later
        // delegates once one is found.
        1 -> (delegates as List<Annotations>).asSequence().mapNotNull { it.findAnnotation(fqName) }.firstOrNull()
        else -> if (fqName == delegates as FqName) FqNameMatchDescriptor.instance else null
    }

    override fun hasAnnotation(fqName: FqName): Boolean = when (mode) {
        1 -> (delegates as List<Annotations>).asSequence().any { it.hasAnnotation(fqName) }
        else -> super.hasAnnotation(fqName)
    }

    override val isEmpty: Boolean
        get() = when (mode) {
            0 -> (delegates as List<*>).isEmpty()
            1 -> (delegates as List<Annotations>).all { it.isEmpty }
            else -> false
        }

    override fun iterator(): Iterator<AnnotationDescriptor> = when (mode) {
        0 -> (delegates as List<AnnotationDescriptor>).iterator()
        // Concatenates every delegate's descriptors in delegate order.
        1 -> (delegates as List<Annotations>).asSequence().flatMap(AnnotationsFlattener).iterator()
        else -> emptyList<AnnotationDescriptor>().iterator()
    }

    override fun toString(): String = when (mode) {
        0 -> delegates.toString()
        else -> super.toString()
    }
}
