// Stand-in for Ktor server's plugin registry helpers (renamed internals): the registry of installed plugins is an
// Attributes map kept in the application's attributes under pluginRegistryKey.
package app.plugin

import app.util.AttributeKey
import app.util.Attributes

object PluginUtils {
    @JvmField
    val pluginRegistryKey: AttributeKey<Attributes> = AttributeKey("ApplicationPluginRegistry")

    @JvmStatic
    fun pluginRegistry(holder: AttributeHolderBase): Attributes =
        holder.attributes.computeIfAbsent(pluginRegistryKey) { Attributes() }

    // The plugin installed on a route or on the application, or null.
    @JvmStatic
    fun get(holder: Any, registration: PluginRegistration): Any? {
        val attributes = when (holder) {
            is app.routing.Scope -> holder.attributes
            is AttributeHolderBase -> holder.attributes
            else -> return null
        }
        return attributes.getOrNull(pluginRegistryKey)?.getOrNull(registration.key)
    }
}
