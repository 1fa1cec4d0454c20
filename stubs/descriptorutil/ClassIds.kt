// Stand-in for kotlin-reflect's DescriptorUtils.classId (renamed internal): the class id of a class descriptor,
// or null when it has none.
package descriptorutil

import deserialized.DeserializedClass
import javascope.JavaClassEntity
import javastructure.ReflectClassIds
import javastructure.RuntimeJavaClass
import names.ClassRef

object ClassIds {
    @JvmStatic
    fun of(descriptor: Any?): ClassRef? = when (descriptor) {
        is ClassRef -> descriptor
        is DeserializedClass -> descriptor.classRef
        is JavaClassEntity -> (descriptor.javaClass as? RuntimeJavaClass)?.let { ReflectClassIds.classIdOf(it.klass) }
        is Class<*> -> ReflectClassIds.classIdOf(descriptor)
        else -> null
    }
}
