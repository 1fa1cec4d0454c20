/*
 * Resume point for FrameSource.invoke: records the resumed result, sets the sign bit of label to
 * mark a resumption, and calls invoke again with itself.
 */
package app.net.retry;

public final class InvokeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public FrameSource receiver;
    public FrameSource target;
    public final FrameSource source;

    public InvokeContinuation(FrameSource frameSource, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.source = frameSource;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.invoke(this);
    }
}
