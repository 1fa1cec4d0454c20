// Stand-in for Ktor server's route-to-application lookup (a renamed internal): the application a route's tree belongs to.
package app.routing

import app.plugin.AttributeHolderBase

object RootNodeKey {
    @JvmStatic
    fun of(route: Scope): AttributeHolderBase {
        var top = route
        while (true) top = top.parent ?: break
        // If the top is not a RootNode, the cast throws ClassCastException, where Ktor throws
        // UnsupportedOperationException.
        return (top as RootNode).application
    }
}
