// Stand-in for kotlin-reflect's DescriptorVisibilities (R8-renamed): c is PROTECTED.
package ra

class s_2 private constructor(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField
        val a = s_2("public")

        @JvmField
        val b = s_2("private")

        @JvmField
        val c = s_2("protected")

        @JvmField
        val d = s_2("internal")
    }
}
