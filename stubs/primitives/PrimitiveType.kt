// Stand-in for kotlin-reflect's JvmPrimitiveType (a renamed internal): a primitive and its JVM descriptor.
package primitives

enum class PrimitiveType(val descriptor: String) {
    BOOLEAN("Z"),
    CHAR("C"),
    BYTE("B"),
    SHORT("S"),
    INT("I"),
    FLOAT("F"),
    LONG("J"),
    DOUBLE("D"),
}
