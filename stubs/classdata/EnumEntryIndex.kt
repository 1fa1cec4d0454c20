// Stand-in for kotlin-reflect's DeserializedClassDescriptor.EnumEntryClassDescriptors (renamed internal): an
// enum's entries by name, and the class's member names.
package classdata

import names.Identifier
import proto.EntryProto
import storage.LazyValue

class EnumEntryIndex(val entryProtos: Map<Identifier, EntryProto>, val memberNames: LazyValue)
