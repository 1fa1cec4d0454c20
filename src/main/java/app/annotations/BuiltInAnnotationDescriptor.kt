/*
 * Describes an annotation of a built-in class, with no source element and a type resolved lazily
 * from its fully qualified name.
 */
package app.annotations

import builtins.BuiltIns
import name.FqName
import source.SourceElement
import types.KotlinType

class BuiltInAnnotationDescriptor(
    private val builtIns: BuiltIns,
    override val fqName: FqName,
    override val allValueArguments: Map<*, *>
) : AnnotationDescriptor {
    /**
     * PUBLICATION mode lets threads compute concurrently but keeps the first published value.
     */
    override val type: KotlinType by lazy(LazyThreadSafetyMode.PUBLICATION) {
        builtIns.getBuiltInClassByFqName(fqName).defaultType
    }

    override val source: SourceElement
        get() = SourceElement.NO_SOURCE
}
