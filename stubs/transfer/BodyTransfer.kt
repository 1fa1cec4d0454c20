// Stand-in for Ktor server's createApplicationPlugin(name, createConfiguration, body) (a renamed internal).
package transfer

import app.plugin.PluginBuilder

object BodyTransfer {
    @JvmStatic
    fun createPlugin(name: String, create: () -> Any, body: (Any) -> Unit): PluginBuilder = PluginBuilder(name, create, body)
}
