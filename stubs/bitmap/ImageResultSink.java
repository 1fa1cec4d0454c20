// Stand-in for a Glide internal (renamed into bitmap/: the downsampler's decode callbacks).
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapConsumer;

public interface ImageResultSink {
    void deliverBitmap(Bitmap bitmap, BitmapConsumer consumer) throws Exception;

    void expandMarkLimit();
}
