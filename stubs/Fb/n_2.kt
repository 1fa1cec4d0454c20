// Stand-in for kotlinx-serialization's JSON names-map cache key (R8-renamed): the one inner key of
// app.store.NestedMapCache.
package Fb

object n_2 {
    @JvmField
    val a = Any()
}
