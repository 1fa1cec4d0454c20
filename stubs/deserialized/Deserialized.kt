// Stand-ins for kotlin-reflect's DeserializedClassDescriptor and DeserializedAnnotations (renamed internals): a
// class read from Kotlin metadata, and annotations computed lazily.
package deserialized

import names.ClassRef
import proto.EntryProto
import resolution.ResolutionContext
import storage.LockedLazyValue
import storage.LockedStorage

class DeserializedClass(val context: ResolutionContext, val classRef: ClassRef) {
    fun annotationsOf(entry: EntryProto): List<Any?> = entry.annotations
}

class DeferredAnnotations(storage: LockedStorage, computation: Function0<Any?>) {
    val annotations = LockedLazyValue(storage, computation)
}
