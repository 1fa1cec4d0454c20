// Stand-in for Ktor server's application-plugin installation (a renamed internal): creates the plugin's config,
// lets the caller configure it, runs the plugin body on it, and records it in the application's plugin registry.
package app.support

import app.plugin.PipelineContext
import app.plugin.PipelinePlugin
import app.plugin.PluginUtils

object PluginInstaller {
    @JvmStatic
    fun install(
        plugin: PipelinePlugin,
        application: PipelineContext,
        body: (Any) -> Unit,
        create: () -> Any,
        configure: (Any) -> Unit,
    ): Any {
        val registry = PluginUtils.pluginRegistry(application)
        check(registry.getOrNull(plugin.key) == null) { "Plugin ${plugin.key.name} is already installed" }
        val config = create()
        configure(config)
        body(config)
        registry.put(plugin.key, config)
        return config
    }
}
