/*
 * Resume point for FrameSink.start: stores the resumed result, sets the sign bit of label to mark
 * a resumption, and re-enters start with itself.
 */
package app.net.retry;

public final class StartContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public FrameSink receiver;
    public FrameSink target;
    public final FrameSink sink;

    public StartContinuation(FrameSink frameSink, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.sink = frameSink;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.sink.start(this);
    }
}
