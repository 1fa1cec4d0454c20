// Stand-in for Ktor server's Route (a renamed internal): a node of the routing tree with its parent and its attributes (the plugins
// installed on it are kept there, under the plugin registry key).
package app.routing

import app.util.Attributes

open class Scope(val parent: Scope?) {
    val attributes: Attributes = Attributes()
}
