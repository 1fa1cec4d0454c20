// Stand-in for a Glide internal (renamed into bitmap/: a bitmap resource with the pool it goes back to).
package bitmap;

import android.graphics.Bitmap;

import pool.BitmapConsumer;

public final class BitmapResource {
    public final Bitmap bitmap;
    public final BitmapConsumer pool;

    public BitmapResource(Bitmap bitmap, BitmapConsumer pool) {
        this.bitmap = bitmap;
        this.pool = pool;
    }

    public void recycle() {
        pool.accept(bitmap);
    }
}
