// Stand-ins for kotlin-reflect's Name / FqName / ClassId (renamed internals, not public API): a simple name, a
// dotted qualified name, and a class id (package + relative name, local or not).
package names

data class Identifier(val text: String) {
    override fun toString(): String = text
}

data class QualifiedName(val text: String) {
    fun isRoot(): Boolean = text.isEmpty()
    /**
     * For the root, parent() returns the root; kotlin-reflect's FqName throws instead.
     */
    fun parent(): QualifiedName = QualifiedName(text.substringBeforeLast('.', ""))
    fun asText(): String = text
    override fun toString(): String = text
}

data class ClassRef(val packageName: QualifiedName, val relativeName: QualifiedName, val isLocal: Boolean = false) {
    constructor(packageName: QualifiedName, name: Identifier) : this(packageName, QualifiedName(name.text), false)

    fun nestedRef(name: Identifier): ClassRef = ClassRef(packageName, QualifiedName(relativeName.text + "." + name.text), isLocal)

    /** The binary name of the class, e.g. a.b.Outer$Inner. */
    fun binaryName(): String {
        val relative = relativeName.text.replace('.', '$')
        return if (packageName.isRoot()) relative else packageName.text + "." + relative
    }
}
