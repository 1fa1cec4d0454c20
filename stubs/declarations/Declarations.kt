// Stand-ins for kotlin-reflect descriptors (renamed internals): a property, and the synthetic class of an enum
// entry.
package declarations

import names.Identifier
import storage.LazyValue
import storage.LockedStorage

class PropertyDeclaration(val name: Identifier)

class EnumEntryClass private constructor(
    val storage: LockedStorage,
    val owner: Any?,
    val name: Identifier,
    val memberNames: LazyValue,
    val annotations: Any?,
    val source: Any?,
) {
    companion object {
        @JvmStatic
        fun create(
            storage: LockedStorage, owner: Any?, name: Identifier, memberNames: LazyValue, annotations: Any?, source: Any?,
        ): EnumEntryClass = EnumEntryClass(storage, owner, name, memberNames, annotations, source)
    }
}
