// Stand-in for an R8-merged holder class that the app's build placed in this package (no support-library class;
// its SDK owners are not served). Only what ad.core.ComponentFactory (kind 4) reads: the ExoPlayer dependencies of
// an ad player (f = Context, c = media-source factory supplier, d = renderers factory supplier); other users pass
// a kind and up to three parts.
package android.support.v4.media.session

open class l_2(@JvmField val kind: Int = 0, @JvmField var a: Any? = null, @JvmField var b: Any? = null, @JvmField var c: Any? = null) {
    @JvmField
    var d: Any? = null

    @JvmField
    var f: Any? = null
}
