package app.datastore

import Q5.c_2
import h0.b_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.H_2
import ub.h_2
import vb.I_2
import vb.z_2

// Collector for three flow steps, chosen by mode: 0 emits the stored value of a key
// (or the default), 1 skips values equal to the previous one, 2 emits within another context.
class FlowStateEmitter : h_2<Any?> {
    @JvmField val mode: Int
    @JvmField val flowState: Any
    @JvmField val retryStore: Any?
    @JvmField val flowCollector: Any

    constructor(flowCollector: h_2<Any?>, flowState: h0.f_2<*>, retryStore: Any?) {
        this.mode = 0
        this.flowCollector = flowCollector
        this.flowState = flowState
        this.retryStore = retryStore
    }

    constructor(flowState: ub.f_2<*>, retryStore: H_2<Any?>, flowCollector: h_2<Any?>) {
        this.mode = 1
        this.flowState = flowState
        this.retryStore = retryStore
        this.flowCollector = flowCollector
    }

    constructor(collector: h_2<Any?>, context: CoroutineContext) {
        this.mode = 2
        this.flowCollector = context
        // Computed once here and reused by every emit.
        this.retryStore = wb.H_2.b(context)
        this.flowState = I_2(collector, null)
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (this.mode) {
            0 -> {
                // A key absent from the snapshot gives null, and retryStore is emitted instead.
                val stored = (value as b_2).a[flowState as h0.f_2<*>]
                (flowCollector as h_2<Any?>).emit(stored ?: retryStore)
            }
            1 -> {
                val transform = flowState as ub.f_2<Any?>
                val mappedValue = transform.c.invoke(value)
                val lastState = retryStore as H_2<Any?>
                val currentState = lastState.b
                // z_2.a means nothing has passed yet, so the first value always goes through;
                // later ones pass only when transform.d returns false for the last and new mapped
                // values.
                if (currentState === z_2.a || !(transform.d.invoke(currentState, mappedValue) as Boolean)) {
                    // The mapped value is remembered, while the original value is emitted.
                    lastState.b = mappedValue
                    (flowCollector as h_2<Any?>).emit(value)
                }
            }
            else -> {
                c_2.v0(flowCollector as CoroutineContext, value, retryStore as Any, flowState as suspend (Any?) -> Unit)
            }
        }
    }
}
