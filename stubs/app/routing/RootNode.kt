// Stand-in for Ktor server's root Route (a renamed internal): the top of the routing tree, which belongs to the application.
package app.routing

import app.plugin.AttributeHolderBase

class RootNode(val application: AttributeHolderBase) : Scope(null)
