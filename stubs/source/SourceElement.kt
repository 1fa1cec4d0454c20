// Stand-in for kotlin-reflect's SourceElement (a renamed copy): where a declaration comes from; NO_SOURCE for none.
package source

interface SourceElement {
    companion object {
        @JvmField
        val NO_SOURCE: SourceElement = object : SourceElement {
            override fun toString(): String = "NO_SOURCE"
        }
    }
}
