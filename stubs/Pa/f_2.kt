// Stand-in for kotlin-reflect's Name (R8-renamed; the served jar's internals carry no Kotlin metadata, so Kotlin
// subclasses of them cannot compile as written): an identifier; j makes one.
package Pa

data class f_2(val identifier: String) {
    override fun toString(): String = identifier

    companion object {
        @JvmStatic
        fun j(identifier: String): f_2 = f_2(identifier)
    }
}
