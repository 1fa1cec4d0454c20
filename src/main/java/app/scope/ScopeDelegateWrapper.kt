/*
 * Wraps a member scope so that each lookup result from ScopeBase passes through
 * AppEventHolder.selectMostSpecific before it is returned. Functions, properties and classes each
 * use an identity selector object, so the descriptors themselves are what selectMostSpecific
 * receives.
 */
package app.scope

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.PropertyDescriptor
import kotlin.reflect.jvm.internal.impl.incremental.components.LookupLocation
import kotlin.reflect.jvm.internal.impl.name.Name
import resolve.AppEventHolder
import util.DeviceStore

class ScopeDelegateWrapper(val myApp: DelegateOwner) : ScopeBase() {

    /**
     * Always returns the owner passed to the constructor.
     */
    override val delegate: DelegateOwner
        get() {
            return myApp
        }

    override fun getContributedFunctions(
        name: Name,
        location: LookupLocation
    ): Collection<FunctionDescriptor> {
        return AppEventHolder.selectMostSpecific(
            super.getContributedFunctions(name, location),
            MostSpecificRaFilter
        )
    }

    override fun getContributedVariables(
        name: Name,
        location: LookupLocation
    ): Collection<PropertyDescriptor> {
        return AppEventHolder.selectMostSpecific(
            super.getContributedVariables(name, location),
            MostSpecificTypeFilter
        )
    }

    override fun getContributedDescriptors(
        kindFilter: PrefetchRequest,
        nameFilter: (Name) -> Boolean
    ): Collection<DeclarationDescriptor> {
        // Classes are separated from every other declaration so that only classes go through
        // selectMostSpecific. The rest pass unchanged and come first in the concatenation, ahead
        // of the selected classes.
        val declarationDescriptors = super.getContributedDescriptors(kindFilter, nameFilter) as Iterable<*>
        val classDescriptors = ArrayList<ClassDescriptor>()
        val otherDescriptors = ArrayList<DeclarationDescriptor>()
        for (element in declarationDescriptors) {
            // An element that is not a DeclarationDescriptor makes this cast throw a
            // ClassCastException.
            if (element is ClassDescriptor) classDescriptors.add(element) else otherDescriptors.add(element as DeclarationDescriptor)
        }
        return DeviceStore.concat(
            otherDescriptors,
            AppEventHolder.selectMostSpecific(classDescriptors, MostSpecificFirstFilter)
        )
    }

}
