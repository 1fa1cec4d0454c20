package androidx.lifecycle

import rb.I_2

suspend fun LifecycleCoroutineScopeImpl.t_2(block: suspend I_2.() -> Unit) {
    val lifecycle = this.b
    // Same call as s_2, except the state passed is STARTED.
    Gc.e_2.X0((wb.w.a as sb.d_2).g, M_2(lifecycle, p_2.STARTED, block, null))
}
