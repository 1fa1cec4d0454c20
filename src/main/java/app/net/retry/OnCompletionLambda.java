/*
 * Suspend lambda run with a collector and a throwable, which it ignores. It logs the client id,
 * then marks that client's ClientState entry in the FrameSink map as closed. If nothing is pending
 * for the client, it also sets an expiry five seconds ahead.
 */
package app.net.retry;

import kotlin.Unit;

import logging.Logger;
import logformat.LogFormatter;

public final class OnCompletionLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public final long clientId;
    public final V8.a_2 context;
    public final FrameSink frameSink;

    public OnCompletionLambda(V8.a_2 context, long clientId, FrameSink frameSink, kotlin.coroutines.Continuation continuation) {
        super(3, continuation);
        this.context = context;
        this.clientId = clientId;
        this.frameSink = frameSink;
    }

    /**
     * Creates a new instance with the same context, client id and sink but the caller's
     * continuation, and runs it synchronously. Because the throwable is ignored, a normal finish
     * and a failed finish are handled the same way.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        kotlinx.coroutines.flow.FlowCollector flowCollector = (kotlinx.coroutines.flow.FlowCollector) obj;
        Throwable th = (Throwable) obj2;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj3;
        V8.a_2 context = this.context;
        long clientId = this.clientId;
        FrameSink frameSink = this.frameSink;
        OnCompletionLambda onCompletionLambda = new OnCompletionLambda(context, clientId, frameSink, continuation);
        Unit unit = Unit.INSTANCE;
        onCompletionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        V8.a_2 context = this.context;
        Logger.log(LogFormatter.format(context, "onCompletion", "Client: " + new Long(this.clientId)));
        FrameSink frameSink = this.frameSink;
        // If the map has no entry for this id, nothing is changed.
        ClientState clientState = (ClientState) frameSink.clients.get(this.clientId);
        if (clientState != null) {
            // The pending check and the writes happen under the entry's own lock, so they form one
            // step for any code that locks the same object.
            synchronized (clientState) {
                clientState.closed = true;
                if (!clientState.pending) {
                    // Example: at time T ms the entry expires at T + 5000; if pending is true,
                    // expiresAt keeps its earlier value.
                    clientState.expiresAt = System.currentTimeMillis() + 5000;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
