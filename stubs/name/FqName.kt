// Stand-in for kotlin-reflect's FqName (a renamed copy): a dotted, fully qualified name.
package name

data class FqName(val asString: String) {
    override fun toString(): String = asString
}
