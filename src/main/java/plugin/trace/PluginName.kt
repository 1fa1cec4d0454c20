/*
 * Coroutine context element carrying one plugin name string, found in a context through its
 * companion Key.
 */
package plugin.trace

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

data class PluginName(val pluginName: String) : AbstractCoroutineContextElement(PluginName) {
    companion object Key : CoroutineContext.Key<PluginName>

    override fun toString(): String = "PluginName($pluginName)"
}
