package app.net.retry;

import android.graphics.Bitmap;

/**
 * Keeps the collector, bitmap and compress format across a suspension of JpegCompressor.emit.
 */
public final class BitmapCompressContinuation extends U9.c_2 {
    public Object result;
    public ub.h_2 collector;
    public int label;
    public JpegCompressor receiver;
    public Bitmap bitmap;
    public Bitmap.CompressFormat compressFormat;
    public final JpegCompressor compressor;

    public BitmapCompressContinuation(JpegCompressor jpegCompressor, S9.c_2 continuation) {
        super(continuation);
        this.compressor = jpegCompressor;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label to flag resumption. emit is re-entered with a null value.
        this.label |= Integer.MIN_VALUE;
        return this.compressor.emit((Object) null, this);
    }
}
