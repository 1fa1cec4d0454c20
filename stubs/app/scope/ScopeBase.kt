// Stand-in for kotlin-reflect's AbstractScopeAdapter (a renamed internal; the served class names its scope
// workerScope and keeps it protected): a scope that answers every lookup from the scope it wraps.
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name

abstract class ScopeBase {
    abstract val delegate: DelegateOwner

    open fun getContributedFunctions(name: Name, location: LookupLocation): Collection<FunctionDescriptor> =
        delegate.getContributedFunctions(name, location)

    open fun getContributedVariables(name: Name, location: LookupLocation): Collection<PropertyDescriptor> =
        delegate.getContributedVariables(name, location)

    open fun getContributedDescriptors(kindFilter: PrefetchRequest, nameFilter: (Name) -> Boolean): Collection<DeclarationDescriptor> =
        delegate.getContributedDescriptors(kindFilter, nameFilter)
}
