// Stand-in for an R8-renamed kotlinx-serialization lambda (the cached value's builder) that
// app.store.NestedMapCache runs on a miss.
package Fb

fun interface m_2 {
    operator fun invoke(): Any?
}
