// Stand-in for kotlin-reflect's ProtoBuf.EnumEntry (renamed internal): an enum entry's name and annotations.
package proto

import names.Identifier

class EntryProto(val name: Identifier, val annotations: List<Any?>)
