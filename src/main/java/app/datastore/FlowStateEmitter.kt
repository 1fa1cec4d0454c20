package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

// Collector for three flow steps, chosen by mode: 0 emits the stored value of a key
// (or the default), 1 skips values equal to the previous one, 2 emits within another context.
class FlowStateEmitter : FlowCollector<Any?> {
    @JvmField val mode: Int
    @JvmField val flowState: Any
    @JvmField val retryStore: Any?
    @JvmField val flowCollector: Any

    constructor(flowCollector: FlowCollector<Any?>, flowState: Preferences.Key<*>, retryStore: Any?) {
        this.mode = 0
        this.flowCollector = flowCollector
        this.flowState = flowState
        this.retryStore = retryStore
    }

    constructor(flowState: Pair<(Any?) -> Any?, (Any?, Any?) -> Boolean>, retryStore: Ref.ObjectRef<Any?>, flowCollector: FlowCollector<Any?>) {
        this.mode = 1
        this.flowState = flowState
        this.retryStore = retryStore
        this.flowCollector = flowCollector
    }

    constructor(collector: FlowCollector<Any?>, context: CoroutineContext) {
        this.mode = 2
        this.flowCollector = context
        this.retryStore = null
        val emitRef: suspend (Any?) -> Unit = { collector.emit(it) }
        this.flowState = emitRef
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                // A key absent from the snapshot gives null, and retryStore is emitted instead.
                val stored = (value as Preferences)[flowState as Preferences.Key<*>]
                (flowCollector as FlowCollector<Any?>).emit(stored ?: retryStore)
            }
            1 -> {
                val transform = flowState as Pair<(Any?) -> Any?, (Any?, Any?) -> Boolean>
                val mappedValue = transform.first.invoke(value)
                val lastState = retryStore as Ref.ObjectRef<Any?>
                val currentState = lastState.element
                // UNSET means nothing has passed yet, so the first value always goes through;
                // later ones pass only when transform.second returns false for the last and new mapped
                // values.
                if (currentState === UNSET || !transform.second.invoke(currentState, mappedValue)) {
                    // The mapped value is remembered, while the original value is emitted.
                    lastState.element = mappedValue
                    (flowCollector as FlowCollector<Any?>).emit(value)
                }
            }
            else -> {
                withContext(flowCollector as CoroutineContext) { (flowState as suspend (Any?) -> Unit)(value) }
            }
        }
    }

    companion object {
        /** The last-value holder of mode 1 starts at this: nothing has passed yet. */
        @JvmField
        val UNSET = Any()
    }
}
