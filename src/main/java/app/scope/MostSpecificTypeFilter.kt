package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor

// Identity selector used to pick the most specific member of each overridable group.
object MostSpecificTypeFilter : (PropertyDescriptor) -> PropertyDescriptor {
    /**
     * Returns its argument unchanged; no projection is applied before selection.
     */
    override fun invoke(descriptor: PropertyDescriptor): PropertyDescriptor {
        return descriptor
    }
}
