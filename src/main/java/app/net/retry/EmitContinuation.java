/*
 * Resume point for FrameFlow.emit: it stores the resumed result, sets the sign bit of label to
 * mark a resumption, and re-enters emit with itself.
 */
package app.net.retry;

public final class EmitContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FrameFlow flow;

    public EmitContinuation(FrameFlow frameFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = frameFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit((Object) null, this);
    }
}
