// Stand-in for kotlin-reflect's SourceElement (renamed internal): where a declaration comes from; NONE = no source.
package model

class SourceMarker(val origin: Any?) {
    companion object {
        @JvmField
        val NONE = SourceMarker(null)
    }
}
