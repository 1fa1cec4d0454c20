// Stand-in for kotlin-reflect's LazyJavaResolverContext and its components (renamed internals): class finders
// over a ClassLoader, the metadata reader and the annotation merger a Java-class resolution uses.
package resolution

import binaryclass.BinaryHit
import javaresolve.ClassRequest
import javastructure.RuntimeJavaClass
import model.SourceMarker
import names.ClassRef
import runtime.RuntimeBinaryClass
import storage.LockedStorage

class ResolutionContext(val components: Components) {
    private val storage = LockedStorage()

    fun storage(): LockedStorage = storage
}

class Components(val classLoader: ClassLoader) {
    val classFinder = ClassFinder(classLoader)
    val kotlinClassFinder = KotlinClassFinder(classLoader)
    val binaryResolver = BinaryResolver()
    val sourceFactory = SourceFactory()
    val annotationMerger = AnnotationMerger()
}

/** Finds a Java class by id (a known source class wins). */
class ClassFinder(val classLoader: ClassLoader) {
    fun findClass(request: ClassRequest): Any? =
        request.sourceClass ?: load(classLoader, request.classRef.binaryName())?.let { RuntimeJavaClass(it) }
}

/** Finds a compiled Kotlin class; a class without Kotlin metadata is no hit. */
class KotlinClassFinder(val classLoader: ClassLoader) {
    fun findByName(name: String): Any? = load(classLoader, name)?.let { RuntimeBinaryClass.of(it) }?.let { BinaryHit(it) }

    fun findByClassRef(ref: ClassRef): Any? = findByName(ref.binaryName())
}

class BinaryResolver {
    val deserializers = Deserializers()

    /** The class's metadata strings, or null when it has none. */
    fun readClassData(binaryClass: Any?): Any? = (binaryClass as? RuntimeBinaryClass)?.header?.data

    fun components(): Deserializers = deserializers
}

class Deserializers {
    val classDeserializer = ClassDeserializer()
}

/** Keeps one deserialized class per id. */
class ClassDeserializer {
    val classes = HashMap<ClassRef, Any>()

    /**
     * Here the id itself stands for the deserialized class, kept once per id. kotlin-reflect's
     * ClassDeserializer builds a class descriptor from the metadata instead. Given null data, it
     * searches for the data where this gives null.
     */
    fun deserialize(ref: ClassRef, classData: Any?): Any? = if (classData == null) null else classes.getOrPut(ref) { ref }
}

class SourceFactory {
    fun sourceFor(element: Any?): SourceMarker = SourceMarker(element)
}

/** Joins two annotation lists, outer first. */
class AnnotationMerger {
    fun combine(first: Any?, second: Any?): Any? =
        (first as? List<*>).orEmpty() + (second as? List<*>).orEmpty()
}

private fun load(classLoader: ClassLoader, name: String): Class<*>? =
    try {
        Class.forName(name, false, classLoader)
    } catch (e: ClassNotFoundException) {
        null
    } catch (e: LinkageError) {
        null
    }

