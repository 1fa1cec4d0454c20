/*
 * Carries the state of a suspended JpegCompressor.emit call: when resumed it stores the result,
 * sets the sign bit of label to mark the call as a resumption, and calls emit again with itself.
 * Fields for the collector, receiver, bitmap and compress format give the re-entered call
 * somewhere to keep those values.
 */
package app.net.retry;

import android.graphics.Bitmap;

public final class BitmapCompressContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public kotlinx.coroutines.flow.FlowCollector collector;
    public int label;
    public JpegCompressor receiver;
    public Bitmap bitmap;
    public Bitmap.CompressFormat compressFormat;
    public final JpegCompressor compressor;

    public BitmapCompressContinuation(JpegCompressor jpegCompressor, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.compressor = jpegCompressor;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.compressor.emit((Object) null, this);
    }
}
