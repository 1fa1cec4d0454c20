// Stand-ins for kotlin-reflect's runtime Java structure (renamed internals: ReflectJavaClass, ReflectJavaField,
// classId of a java.lang.Class), worked out with plain reflection.
package javastructure

import names.ClassRef
import names.Identifier
import names.QualifiedName

class FieldModel(val name: Identifier, val isEnumEntry: Boolean, val annotations: List<Any?>)

class RuntimeJavaClass(val klass: Class<*>) {
    fun qualifiedName(): QualifiedName? = klass.canonicalName?.let { QualifiedName(it) }
}

object ReflectClassIds {
    @JvmStatic
    fun classIdOf(klass: Class<*>): ClassRef {
        val pkg = klass.`package`?.name ?: klass.name.substringBeforeLast('.', "")
        val relative = klass.name.removePrefix(if (pkg.isEmpty()) "" else "$pkg.").replace('$', '.')
        return ClassRef(QualifiedName(pkg), QualifiedName(relative), klass.isLocalClass || klass.isAnonymousClass)
    }
}
