// Stand-in for Ktor server's plugin builder (a renamed internal): the plugin's key and its configuration.
package app.plugin

import app.util.AttributeKey

interface PluginSetup {
    val key: AttributeKey<Any>
    val config: Any
}
