// Stand-in for Ktor server's Route (a renamed internal): a node of the routing tree with its parent and its attributes (the plugins
// installed on it are kept there, under the plugin registry key).
package app.routing

import app.util.Attributes
import handling.RouteHandler

open class Scope(val parent: Scope?) {
    val attributes: Attributes = Attributes()

    /** Handlers run for a call that ends at this route, in the order they were added. */
    val handlers: MutableList<RouteHandler> = ArrayList()

    /** The pipeline built from [handlers]; cleared whenever they change, so it is built again. */
    var cache: Any? = null
}
