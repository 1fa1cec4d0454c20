/*
 * Resume point for m5.c_2.c, with fields for a channel and five byte arrays. On resume it stores
 * the result, sets the sign bit of label, and calls c with null arguments and itself.
 */
package app.net.retry;

public final class ReadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public io.ktor.utils.io.M_2 channel;
    public byte[] firstArray;
    public byte[] secondArray;
    public byte[] thirdArray;
    public byte[] fourthArray;
    public byte[] fifthArray;


    public ReadContinuation(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return m5.c_2.c(null, null, null, null, null, this);
    }
}
