// Stand-in for kotlin-reflect's DescriptorKindFilter under the (misnamed) name app.scope.ScopeDelegateWrapper uses.
package app.scope

typealias PrefetchRequest = kotlin.reflect.jvm.internal.impl.resolve.scopes.DescriptorKindFilter
