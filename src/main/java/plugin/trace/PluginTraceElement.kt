/*
 * Immutable trace entry made of a plugin name, a handler name and a TraceEventType.
 */
package plugin.trace

data class PluginTraceElement(val pluginName: String, val handler: String, val event: TraceEventType) {
    override fun toString(): String {
        return "PluginTraceElement(pluginName=$pluginName, handler=$handler, event=$event)"
    }
}
