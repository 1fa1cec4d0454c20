/*
 * Abstract base that exposes the given plugin configuration as config.
 */
package app.plugin

abstract class PluginHolder(
    pluginConfig: Any,
    context: app.plugin.PipelineContext
) {
    val config: Any = pluginConfig
}
