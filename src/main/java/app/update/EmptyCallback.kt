/*
 * A shared no-argument callback that does nothing when invoked.
 */
package app.update

object EmptyCallback : () -> Unit {
    override fun invoke() = Unit
}
