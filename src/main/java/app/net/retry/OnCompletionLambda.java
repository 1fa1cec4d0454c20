package app.net.retry;

import kotlin.Unit;

import log.Logger;
import logformat.LogFormatter;

/**
 * Runs when a client's flow completes. It logs the event and marks that client's state closed.
 */
public final class OnCompletionLambda extends U9.i_2 implements ba.a_2 {
    public final long clientId;
    public final V8.a_2 context;
    public final FrameSink frameSink;

    public OnCompletionLambda(V8.a_2 context, long clientId, FrameSink frameSink, S9.c_2 continuation) {
        super(3, continuation);
        this.context = context;
        this.clientId = clientId;
        this.frameSink = frameSink;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ub.h_2 flowCollector = (ub.h_2) obj;
        Throwable th = (Throwable) obj2;
        S9.c_2 continuation = (S9.c_2) obj3;
        V8.a_2 context = this.context;
        long clientId = this.clientId;
        FrameSink frameSink = this.frameSink;
        // Each call builds a new instance and runs it at once. The collector and throwable go
        // unused.
        OnCompletionLambda onCompletionLambda = new OnCompletionLambda(context, clientId, frameSink, continuation);
        Unit unit = Unit.INSTANCE;
        onCompletionLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        T9.a_2 coroutineSingletons = T9.a_2.COROUTINE_SUSPENDED;
        rb.J_2.m0(obj);
        V8.a_2 context = this.context;
        Logger.info(LogFormatter.format(context, "onCompletion", "Client: " + new Long(this.clientId)));
        FrameSink frameSink = this.frameSink;
        // Unknown client ids are ignored.
        ClientState clientState = (ClientState) frameSink.clients.get(this.clientId);
        if (clientState != null) {
            // Updated under the state's own lock, so closed and expiresAt change together.
            synchronized (clientState) {
                clientState.closed = true;
                if (!clientState.pending) {
                    // Expiry is set only when nothing is pending, to 5000 ms after now.
                    clientState.expiresAt = System.currentTimeMillis() + 5000;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
