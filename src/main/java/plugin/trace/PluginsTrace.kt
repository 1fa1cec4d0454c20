/*
 * Coroutine context element holding a mutable, ordered list of PluginTraceElement entries, found
 * in a context through its companion Key.
 */
package plugin.trace

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class PluginsTrace : AbstractCoroutineContextElement(PluginsTrace) {
    companion object Key : CoroutineContext.Key<PluginsTrace>

    val eventOrder: MutableList<PluginTraceElement> = mutableListOf()

    /**
     * Two traces are equal when their lists hold equal entries in the same order, so hashCode
     * changes as entries are added.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PluginsTrace) return false
        return eventOrder == other.eventOrder
    }

    override fun hashCode(): Int = eventOrder.hashCode()

    override fun toString(): String = "PluginsTrace(${eventOrder.joinToString()})"
}
