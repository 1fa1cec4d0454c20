package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

// Identity selector used to pick the most specific member of each overridable group.
object MostSpecificFirstFilter : (ClassDescriptor) -> ClassDescriptor {
    /**
     * Returns its argument unchanged; no projection is applied before selection.
     */
    override fun invoke(descriptor: ClassDescriptor): ClassDescriptor {
        return descriptor
    }
}
