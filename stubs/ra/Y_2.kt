// Stand-in for kotlin-reflect's SourceElement (R8-renamed): a is NO_SOURCE.
package ra

class Y_2 private constructor() {
    companion object {
        @JvmField
        val a = Y_2()
    }
}
