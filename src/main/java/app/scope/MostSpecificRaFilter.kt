package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor

// Identity selector used to pick the most specific member of each overridable group.
object MostSpecificRaFilter : (FunctionDescriptor) -> FunctionDescriptor {
    /**
     * Returns its argument unchanged; no projection is applied before selection.
     */
    override fun invoke(descriptor: FunctionDescriptor): FunctionDescriptor {
        return descriptor
    }
}
