// Stand-in for kotlin-reflect's JVM signature type constants (a renamed internal): the JVM type descriptors that
// overload.resolve.FunctionStubWriter puts into the signatures it declares.
package signatures

object CommonTypes {
    @JvmField
    val defaultQualifier = "Ljava/lang/Object;"

    @JvmField
    val secondaryQualifier = "Ljava/lang/String;"

    @JvmField
    val returnQualifier = "Ljava/util/Collection;"
}
