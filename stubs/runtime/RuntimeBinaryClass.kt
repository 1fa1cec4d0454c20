// Stand-in for kotlin-reflect's ReflectKotlinClass (renamed internal): a loaded class and its Kotlin header,
// read from its kotlin.Metadata annotation.
package runtime

import header.ClassHeader
import header.HeaderKind

class RuntimeBinaryClass(val klass: Class<*>, val header: ClassHeader) {
    companion object {
        /** The class with its header, or null when it carries no Kotlin metadata. */
        @JvmStatic
        fun of(klass: Class<*>): RuntimeBinaryClass? {
            val metadata = klass.getAnnotation(Metadata::class.java) ?: return null
            val kind = HeaderKind.values().getOrElse(metadata.kind) { HeaderKind.UNKNOWN }
            // Keeps only the kind and d1; kotlin-reflect's header also holds the d2 strings and
            // the versions.
            return RuntimeBinaryClass(klass, ClassHeader(kind, metadata.data1))
        }
    }
}
