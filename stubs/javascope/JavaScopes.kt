// Stand-ins for kotlin-reflect's lazy Java scopes (renamed internals: LazyJavaClassMemberScope,
// LazyJavaPackageScope and their lookup results).
package javascope

import names.Identifier
import names.QualifiedName
import resolution.ResolutionContext

class JavaClassScope(
    val context: ResolutionContext,
    val ownerDescriptor: Any?,
    val sourceClass: Any?,
    val nestedClassNames: Function0<Any?>,
    val enumFieldsByName: Function0<Any?>,
    val properties: Map<Identifier, List<Any?>>,
    val supertypeScopes: List<JavaClassScope>,
) {
    /** Names of the members declared in this class. */
    fun memberNames(): Set<Identifier> = properties.keys

    companion object {
        @JvmStatic
        fun ownAccessors(scope: JavaClassScope, name: Identifier): Collection<Any?> = scope.properties[name].orEmpty()

        @JvmStatic
        fun inheritedAccessors(scope: JavaClassScope, name: Identifier): Collection<Any?> =
            scope.supertypeScopes.flatMap { ownAccessors(it, name) + inheritedAccessors(it, name) }
    }
}

/** Merged scope lambdas; kind 2 gives the class's member names. */
class ScopeThunk(val scope: JavaClassScope, val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        2 -> scope.memberNames()
        else -> scope.nestedClassNames.invoke()
    }
}

class ClassLookupRequest(val name: Identifier, val sourceClass: Any?)

class JavaClassEntity(val context: ResolutionContext, val owner: Any?, val javaClass: Any?, val outerClass: Any?)

class PackageFragment(val packageName: QualifiedName)

class PackageScope(val context: ResolutionContext, val packageFragment: PackageFragment)

class LookupHit(val descriptor: Any?)

object LookupMiss

object LookupSynthetic
