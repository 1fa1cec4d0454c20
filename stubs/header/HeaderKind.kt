// Stand-in for kotlin-reflect's KotlinClassHeader (renamed internal): the kind of a compiled Kotlin class file.
package header

enum class HeaderKind { UNKNOWN, CLASS, FILE_FACADE, SYNTHETIC_CLASS, MULTIFILE_CLASS, MULTIFILE_CLASS_PART }

class ClassHeader(val kind: HeaderKind, val data: Array<String>?)
